/*
 * Draws the filled KeyboardArrowUp icon described as 回到顶部 (back to top), with Icon's default size
 * and tint.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object HLLGroupScrollToTopIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(Icons.Filled.KeyboardArrowUp, "回到顶部")
    }
}
