package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object HLLGroupHideTipIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The colour is read from the scheme on each call, so it follows theme changes.
        Icon(Icons.Filled.Close, "隐藏提示", Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
