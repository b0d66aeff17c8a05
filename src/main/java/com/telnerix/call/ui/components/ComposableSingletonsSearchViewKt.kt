package com.telnerix.call.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.unit.sp
import androidx.work.y_2
import search.clearIcon

/** Placeholder and icons of the search view. */
object `ComposableSingletons$SearchViewKt` {
    /**
     * Placeholder and search icon share the tint w_2.d; change them together to keep the field
     * uniform.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text("\u641c\u7d22", color = w_2.d, fontSize = 16.sp)
    }

    internal var lambda_2: @Composable () -> Unit = {
        Icon(y_2.j(), "\u641c\u7d22\u56fe\u6807", tint = w_2.d)
    }

    /**
     * No tint is passed, so the clear icon takes the current content color.
     */
    internal var lambda_3: @Composable () -> Unit = {
        Icon(clearIcon(), "\u6e05\u9664")
    }
}
