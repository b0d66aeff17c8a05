/*
 * Emits the 邀请好友 (invite friends) label as plain Text with default styling.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHLLInviteScreen1 : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text("邀请好友")
    }
}
