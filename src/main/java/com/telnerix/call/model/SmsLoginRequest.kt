/*
 * Serializable login request holding a phone number, code, device id and nested device details.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class SmsLoginRequest(
    val phone: String,
    val code: String ,
    val deviceId: String,
    val deviceInfo: DeviceInfo
)
