/*
 * Holds ten composable lambdas in pairs: each odd-numbered one draws a fixed Text label and the
 * next draws its Icon, all from Material icons except one app drawable.
 */
package com.telnerix.call.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Info
import com.telnerix.call.R

/** Item labels and icons of the dropdown menu. */
object `ComposableSingletons$MyDropdownMenuKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Text("\u9009\u62e9")
    }

    /**
     * Its content description reuses the exact string of lambda_1, so screen readers announce the
     * same words as the label.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Icon(Icons.Filled.CheckCircle, "\u9009\u62e9")
    }

    internal var lambda_3: @Composable () -> Unit = {
        Text("\u9ad8\u7ea7\u8bbe\u7f6e")
    }

    /**
     * Unlike the other icons, its content description is a different string from the label in
     * lambda_3.
     */
    internal var lambda_4: @Composable () -> Unit = {
        Icon(Icons.Filled.Settings, "\u8bbe\u7f6e")
    }

    internal var lambda_5: @Composable () -> Unit = {
        Text("\u58f0\u97f3\u8bbe\u7f6e")
    }

    /**
     * painterResource must run during composition, so the drawable is resolved inside the lambda
     * rather than stored as a value.
     */
    internal var lambda_6: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_volume_up_vector), "\u58f0\u97f3\u8bbe\u7f6e")
    }

    internal var lambda_7: @Composable () -> Unit = {
        Text("\u5e2e\u52a9\u4e0e\u53cd\u9988")
    }

    internal var lambda_8: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Outlined.HelpOutline, "\u5e2e\u52a9\u4e0e\u53cd\u9988")
    }

    internal var lambda_9: @Composable () -> Unit = {
        Text("\u5173\u4e8e")
    }

    internal var lambda_10: @Composable () -> Unit = {
        Icon(Icons.Outlined.Info, "\u5173\u4e8e")
    }
}
