package com.telnerix.call.ui.reportsetting

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import navigation.NavigationIcons

/**
 * Static composable parts of the report period screen.
 */
internal val reportPeriodTitle: @Composable () -> Unit = {
    Text(text = "播报时段")
}

/**
 * Accessibility services announce the content description for this icon.
 */
internal val reportPeriodBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = NavigationIcons.back(),
        contentDescription = "返回"
    )
}
