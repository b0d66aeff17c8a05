package com.telnerix.call.ui.reportsetting

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Opt-in is required because the Material3 TopAppBar is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportSettingScreen(onNavigateBack: () -> Unit) {
    // Navigation is left to the caller through onNavigateBack, and the transparent container lets the
    // background show through the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = reportSettingTitle,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = reportSettingBackIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        },
        content = reportSettingContent
    )
}
