package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object HLLHomeLoadingItem : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Full-width padded box holding the loading row
        val modifier = Modifier
        Box(modifier = modifier.fillMaxWidth(1.0f).padding(16.dp), contentAlignment = Alignment.Center) {
            // Row with the spinner and the loading text, centred vertically. The row gets the bare
            // modifier, not the padded one; full width and padding come from the enclosing box.
            Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(modifier = modifier.width(8.dp))
                // The text colour is the scheme's onSurfaceVariant, the same source the end-of-list
                // item fades.
                Text(
                    "加载中...",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
