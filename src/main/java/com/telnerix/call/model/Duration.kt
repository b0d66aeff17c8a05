/*
 * Serializable day count plus permanence flag; omitted fields take 0 and false.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class Duration(
    val days: Int? = 0,
    val is_permanent: Boolean? = false
)
