/*
 * Shows a 45 dp floating action button that scrolls the list back to its top, but only while
 * showScrollToTopButton returns true for the given state.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
fun HllScrollToTopButton(
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    showScrollToTopButtonDelegate: State<Boolean>
) {
    if (showScrollToTopButton(showScrollToTopButtonDelegate)) {
        // The click handler does not wait for the scroll, because scrollToTop launches the
        // animation in coroutineScope.
        FloatingActionButton(
            onClick = { scrollToTop(coroutineScope, listState) },
            modifier = Modifier.size(45.dp),
        ) {

        }
    }
}
