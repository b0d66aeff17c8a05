package com.telnerix.call.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** Placeholder and icons of the search view. */
object `ComposableSingletons$SearchViewKt` {
    /**
     * Placeholder and search icon share the tint Color.Gray; change them together to keep the field
     * uniform.
     */
    internal var placeholderText: @Composable () -> Unit = {
        Text("\u641c\u7d22", color = Color.Gray, fontSize = 16.sp)
    }

    internal var searchIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Search, "\u641c\u7d22\u56fe\u6807", tint = Color.Gray)
    }

    /**
     * No tint is passed, so the clear icon takes the current content color.
     */
    internal var clearIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Clear, "\u6e05\u9664")
    }
}
