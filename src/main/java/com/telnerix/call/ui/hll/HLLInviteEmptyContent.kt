package com.telnerix.call.ui.hll

import androidx.compose.runtime.Composable

internal object HLLInviteEmptyContent : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Empty body; it emits nothing.
    }
}
