/*
 * Serializable plan record where every field except duration has a default, so decoding tolerates
 * their absence.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class MemberPlanBean(
    val description: String? = "",
    val duration: Duration,
    val id: String = "",
    val name: String? = "",
    val original_price: Double? = 0.0,
    val price: Double? = 0.0,
    val sort_order: Int? = 0
)
