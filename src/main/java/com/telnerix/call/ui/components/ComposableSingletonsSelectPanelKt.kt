/*
 * Holds one composable lambda that draws a fixed, centered Text inside a RowScope.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/** Button label of the select panel. */
object `ComposableSingletons$SelectPanelKt` {
    /**
     * TextAlign.Center only centers lines within the Text's own width.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text("\u5220\u9664", textAlign = TextAlign.Center)
    }
}
