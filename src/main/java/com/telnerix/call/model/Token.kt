/*
 * Serializable wrapper for one token string; its default lets decoding succeed without it.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val token: String = "",
)
