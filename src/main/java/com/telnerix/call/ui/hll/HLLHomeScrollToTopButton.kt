/*
 * Shows a small floating button that scrolls the list back to the top, but only while
 * showScrollToTopButton holds true; the caller supplies what the button displays.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// scrollToTop (launched in the caller's scope) is the one in scrollToTop.kt.

@Composable
internal fun ScrollToTopButton(
    scope: CoroutineScope,
    listState: LazyListState,
    showScrollToTopButton: State<Boolean>,
    content: @Composable () -> Unit
) {
    if (showScrollToTopButton.value) {
        // Remembered per scope and list state, so recompositions reuse one click handler unless
        // either of them changes.
        val onClick = remember(scope, listState) { { scrollToTop(scope, listState) } }
        FloatingActionButton(onClick, Modifier.size(45.dp), content = content)
    }
}
