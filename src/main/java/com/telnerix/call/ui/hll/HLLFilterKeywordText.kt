/*
 * Emits the 关键词 (keyword) label with default Text styling and no modifier.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object HLLFilterKeywordText : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text("关键词")
    }
}
