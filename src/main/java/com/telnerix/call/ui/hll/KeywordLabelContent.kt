/*
 * Renders a keyword as small text, wrapped as a composable function object so it can be passed
 * where a label lambda is expected.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class KeywordLabelContent(private val keyword: String) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // A keyword chip's label, at 12sp.
        Text(keyword, fontSize = 12.sp)
    }
}
