package com.telnerix.call.ui.reportsetting

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import navigation.NavigationIcons

/**
 * Static composable parts of the advanced setting screen.
 */
internal val advancedSettingTitle: @Composable () -> Unit = {
    Text(text = "高级设置")
}

/**
 * Kept as a top-level val, so every composition reuses the same lambda instance.
 */
internal val advancedSettingBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = NavigationIcons.back(),
        contentDescription = "返回"
    )
}
