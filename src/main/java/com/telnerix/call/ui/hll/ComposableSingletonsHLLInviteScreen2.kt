package com.telnerix.call.ui.hll

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHLLInviteScreen2 : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Empty body; it emits nothing.
    }
}
