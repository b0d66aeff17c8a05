/*
 * Holds three composable lambdas that each draw one fixed Text.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Title and button labels of the time picker dialog. */
object `ComposableSingletons$TimePickerDialogKt` {
    /**
     * Has no RowScope receiver, so it fits a plain composable slot, unlike the other two.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text("\u8f93\u5165\u5206\u949f\u6570")
    }

    /**
     * Same literal as CommonDialog's lambda_2.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text("\u53d6\u6d88")
    }

    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Text("\u786e\u5b9a")
    }
}
