/*
 * Serializable payload pairing a clipboard invite code with device details.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class AutoBindInviteBean(
    val clipboardInviteCode: String,
    val deviceInfo: DeviceInfo
)
