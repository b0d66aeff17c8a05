/*
 * Holds fixed composable lambdas for the advanced setting screen's top bar, a literal title and a
 * back-arrow icon, as top-level values that callers can pass as slot content.
 */
package com.telnerix.call.ui.reportsetting

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * Static composable parts of the advanced setting screen.
 */
internal val advancedSettingTitle: @Composable () -> Unit = {
    Text(text = "高级设置")
}

/**
 * The AutoMirrored arrow flips in right-to-left layouts, and accessibility services read the
 * content description.
 */
internal val advancedSettingBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回"
    )
}
