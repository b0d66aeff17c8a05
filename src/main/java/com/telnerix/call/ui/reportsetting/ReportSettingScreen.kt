package com.telnerix.call.ui.reportsetting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Opt-in is required because the Material3 TopAppBar is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportSettingScreen(onBack: () -> Unit) {
    // Navigation is left to the caller through onBack, and the transparent container lets the
    // background show through the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Report Setting") },
                navigationIcon = { IconButton(onClick = onBack, content = { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        },
        content = {}
    )
}
