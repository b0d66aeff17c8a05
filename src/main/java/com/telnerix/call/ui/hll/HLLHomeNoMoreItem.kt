package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object HLLHomeNoMoreItem : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Full-width padded box holding the end-of-list text
        Box(modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp), contentAlignment = Alignment.Center) {
            // The colour is onSurfaceVariant at 0.6f, so it differs from the loading text, which
            // uses it directly.
            Text(
                "没有更多数据了",
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
