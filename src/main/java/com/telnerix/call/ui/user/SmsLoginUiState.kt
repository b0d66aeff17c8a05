package com.telnerix.call.ui.user

/**
 * 短信登录界面状态
 */
data class SmsLoginUiState(
    val phone: String = "",
    val code: String = "",
    val isSendingCode: Boolean = false,
    val secondsUntilResend: Int = 0
)
