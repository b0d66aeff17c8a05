package com.telnerix.call.ui.hll

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.telnerix.call.theme.Blue700

internal object HLLFilterDeleteIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The only icon call in this screen that passes a colour, Blue700 from the app theme,
        // where the others pass none.
        Icon(Icons.Filled.Close, "删除", tint = Blue700)
    }
}
