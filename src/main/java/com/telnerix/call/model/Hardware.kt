package com.telnerix.call.model

import kotlinx.serialization.Serializable

/**
 * The phone the app runs on, as DeviceInfo reports it.
 */
@Serializable
data class Hardware(
    val brand: String,
    val manufacturer: String,
    val model: String,
)
