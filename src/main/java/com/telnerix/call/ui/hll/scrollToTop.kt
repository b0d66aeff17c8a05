/*
 * Launches an animated scroll to item 0 in the given scope, returning before it finishes.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun scrollToTop(scope: CoroutineScope, listState: LazyListState) {
    scope.launch {
        listState.animateScrollToItem(0)
    }
}
