/*
 * Keeps the report period screen's fixed top-bar pieces, a literal title and a back-arrow icon, as
 * top-level composable lambdas.
 */
package com.telnerix.call.ui.reportsetting

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * Static composable parts of the report period screen.
 */
internal val reportPeriodTitle: @Composable () -> Unit = {
    Text(text = "播报时段")
}

/**
 * Uses the same arrow and content description as the back icons on the other screens.
 */
internal val reportPeriodBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回"
    )
}
