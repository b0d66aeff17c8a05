/*
 * Serializable payload pairing a phone number with a device id and its DeviceInfo.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class SmsCodeRequest(
    val phone : String,
    val deviceId : String,
    val deviceInfo : DeviceInfo
)
