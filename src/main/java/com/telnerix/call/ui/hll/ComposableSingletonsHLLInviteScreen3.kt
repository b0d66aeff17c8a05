/*
 * A no-argument composable emitting one Icon that passes no modifier or tint, so size and colour
 * come from Icon defaults.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHLLInviteScreen3 : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Share icon, labelled 分享 (share).
        Icon(Icons.Filled.Share, "分享")
    }
}
