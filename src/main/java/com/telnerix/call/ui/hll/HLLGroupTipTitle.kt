package com.telnerix.call.ui.hll

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object HLLGroupTipTitle : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Unlike the bare labels, this title 温馨提示 sets the weight and the style.
        Text("温馨提示", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
    }
}
