package com.telnerix.call.ui.hll

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object HLLHomeAllText : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // 全部 (all) label, one of several bare labels.
        Text("全部")
    }
}
