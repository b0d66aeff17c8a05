package com.telnerix.call.ui.user

/**
 * 账号密码登录界面的数据类，仅保存界面需要的输入状态
 */
data class PasswordLoginUiState(
    val account: String = "",
    val password: String = "",
    val passwordVisible: Boolean = false
)
