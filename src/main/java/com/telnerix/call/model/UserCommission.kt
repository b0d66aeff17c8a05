/*
 * Holds one user's commission record as a serializable tree, with lower-level users nested in
 * subUsers.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

/**
 * subUsers defaults to empty, so leaf users can be built or decoded without that field.
 */
@Serializable
data class UserCommission(
    val account: String,          // 账号
    val nickname: String,
    val avatar: String,
    val commission: Double,       // 该用户贡献的佣金金额
    val level: Int,               // 用户层级
    val subUsers: List<UserCommission> = emptyList() // 其下级用户
)
