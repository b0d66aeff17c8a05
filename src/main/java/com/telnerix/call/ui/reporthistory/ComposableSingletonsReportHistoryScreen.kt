package com.telnerix.call.ui.reporthistory

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete

/**
 * Shared composable lambdas for the icons used on the report history screen.
 */
object ComposableSingletonsReportHistoryScreen {

    // Back navigation icon
    internal var backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de")
    }

    // Cancel selection icon
    internal var lambda_2: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, "\u53d6\u6d88\u9009\u62e9")
    }

    // Delete icon
    internal var lambda_3: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, "\u5220\u9664")
    }
}
