package com.telnerix.call.ui.hll

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object HLLHomeMoreIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The tint is the scheme's onPrimary: the button behind it is drawn in primary.
        Icon(Icons.Filled.MoreVert, "更多", tint = MaterialTheme.colorScheme.onPrimary)
    }
}
