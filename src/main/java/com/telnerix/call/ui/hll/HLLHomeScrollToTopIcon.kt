/*
 * Draws the upward-arrow icon labelled 回到顶部 as a composable lambda object, for any slot that takes
 * () -> Unit content.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object HLLHomeScrollToTopIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Identical to the group screen's scroll-to-top lambda.
        Icon(Icons.Filled.KeyboardArrowUp, "回到顶部")
    }
}
