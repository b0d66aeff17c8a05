package com.telnerix.call.ui.hll

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object HLLFilterAddWhitelistIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Icon Icons.Filled.Add, labelled 添加白名单 (add to whitelist); it is fetched
        // again on every call.
        Icon(Icons.Filled.Add, "添加白名单")
    }
}
