/*
 * Holds two internal, reassignable composable lambdas, each drawing one fixed Text with a RowScope
 * receiver.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button labels of the common dialog. */
object `ComposableSingletons$CommonDialogKt` {
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text("\u786e\u8ba4")
    }

    /**
     * Same literal as the time picker's lambda_2.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text("\u53d6\u6d88")
    }
}
