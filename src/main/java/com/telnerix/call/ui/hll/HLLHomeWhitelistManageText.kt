/*
 * Emits the 白名单管理 (whitelist management) label as plain Text with default styling.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object HLLHomeWhitelistManageText : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text("白名单管理")
    }
}
