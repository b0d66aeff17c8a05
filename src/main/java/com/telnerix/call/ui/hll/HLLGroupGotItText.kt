package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object HLLGroupGotItText : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // A button label: it takes the button's RowScope and emits only text.
        Text("知道了")
    }
}
