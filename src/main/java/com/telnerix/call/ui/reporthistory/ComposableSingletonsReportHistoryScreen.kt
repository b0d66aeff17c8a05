package com.telnerix.call.ui.reporthistory

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import arrowicons.BackIcon
import closeicons.CloseIcon
import deleteicons.DeleteIcon

/**
 * Shared composable lambdas for the icons used on the report history screen.
 */
object ComposableSingletonsReportHistoryScreen {

    // Back navigation icon
    internal var lambda_1: @Composable () -> Unit = {
        Icon(BackIcon.imageVector(), "\u8fd4\u56de")
    }

    // Cancel selection icon
    internal var lambda_2: @Composable () -> Unit = {
        Icon(CloseIcon.imageVector(), "\u53d6\u6d88\u9009\u62e9")
    }

    // Delete icon
    internal var lambda_3: @Composable () -> Unit = {
        Icon(DeleteIcon.imageVector(), "\u5220\u9664")
    }
}
