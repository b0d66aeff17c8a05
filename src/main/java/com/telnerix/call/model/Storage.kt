/*
 * Serializable pair of integer counts for available and total storage, without units.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class Storage(
    val available: Int ,
    val total: Int ,
)
