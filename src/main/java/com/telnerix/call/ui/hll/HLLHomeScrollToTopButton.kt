package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.P
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launched in the caller's scope because scrolling suspends and this function does not.
 */
internal fun scrollToTop(scope: CoroutineScope, listState: LazyListState) {
    scope.launch { LazyListState.f(listState) }
}

@Composable
internal fun ScrollToTopButton(
    scope: CoroutineScope,
    listState: LazyListState,
    showScrollToTopButton: State<Boolean>,
    content: @Composable () -> Unit
) {
    // Nothing is composed while hidden, so the click handler is rebuilt when shown again.
    if (showScrollToTopButton.value) {
        // Keyed on scope and listState so a new list gets a fresh handler.
        val onClick = remember(scope, listState) { { scrollToTop(scope, listState) } }
        P.a(onClick, l0_2.k(Modifier, 45.dp), content = content)
    }
}
