/*
 * Emits the 过滤词 (filter words) label with default Text styling, nothing else.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHLLFilterScreen1 : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text("过滤词")
    }
}
