package com.telnerix.call.model

import kotlinx.serialization.Serializable

/**
 * 邀请链接：分享二维码里的地址
 */
@Serializable
data class InviteLinkBean(
    val universalLink: String = "",
)
