/*
 * Serializable device description bundling hardware, network, storage and platform details, where
 * only storage may be null.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
    val deviceSignature: String, val hardware: Hardware, val network: Network, val platform: String, val storage: Storage?, val timezone: String, val userAgent: String
)
