package com.telnerix.call.ui.user

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 登录选项：登录方式底部 Sheet 中的一行，选中后导航到 route
 */
data class LoginOption(
    val icon: ImageVector,
    val title: String,
    val description: String,
    val route: String
)
