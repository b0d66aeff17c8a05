package com.telnerix.call.ui.hll

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHLLFilterScreen2 : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Labelled 返回 (back); the icon is looked up on every call, and this lambda keeps
        // no cache of its own.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }
}
