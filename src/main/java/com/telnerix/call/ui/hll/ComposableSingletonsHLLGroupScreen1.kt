/*
 * A no-argument composable whose invoke draws nothing, leaving the slot empty.
 */
package com.telnerix.call.ui.hll

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHLLGroupScreen1 : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // No content is emitted.
    }
}
