/*
 * Emits the 不再提示 (don't show again) label, taking a RowScope so a RowScope-receiver lambda can
 * call it.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object HLLGroupDontShowAgainText : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        Text("不再提示")
    }
}
