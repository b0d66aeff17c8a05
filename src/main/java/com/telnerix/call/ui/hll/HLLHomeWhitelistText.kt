/*
 * Emits the 白名单 (whitelist) label, distinct from the 白名单管理 management label.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object HLLHomeWhitelistText : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text("白名单")
    }
}
