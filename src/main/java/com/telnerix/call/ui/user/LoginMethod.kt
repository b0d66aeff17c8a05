package com.telnerix.call.ui.user

/**
 * 登录方式：Loading 状态据此决定哪个按钮显示进度
 */
enum class LoginMethod {
    SMS,
    PASSWORD,
    WECHAT
}
