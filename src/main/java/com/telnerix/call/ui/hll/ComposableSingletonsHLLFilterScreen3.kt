package com.telnerix.call.ui.hll

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHLLFilterScreen3 : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text("关键词")
    }
}
