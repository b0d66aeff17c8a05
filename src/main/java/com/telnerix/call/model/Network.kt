/*
 * Serializable connection label with downlink value, both required when decoding.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class Network(
    val connection: String,
    val downlink: Double
)
