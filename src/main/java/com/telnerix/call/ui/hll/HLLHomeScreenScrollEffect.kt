/*
 * Turns the list's scroll state into snapshots of last visible count, total items and whether it
 * moved forward, and acts on each new snapshot; the call stays suspended collecting until its
 * coroutine is cancelled.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Watches the list while the page is visible: forward scrolling counts as user interaction,
// and more data is loaded once the last visible item is within five items of the end.
internal suspend fun HLLHomeScreenScrollEffect(
    listState: LazyListState,
    isPageVisible: State<Boolean>,
    viewModel: HLLHomeViewModel,
    updateUserInteracting: () -> Unit,
    uiState: State<HLLHomeUiState>
) {
    // If the page is hidden when this starts, nothing is collected by this call, even after the
    // page becomes visible.
    if (!isPageVisible.value) return
    // These hold the previous position. Each snapshot read updates them, so the next read compares
    // against them.
    var lastIndex = listState.firstVisibleItemIndex
    var lastOffset = listState.firstVisibleItemScrollOffset
    snapshotFlow {
        val layoutInfo = listState.layoutInfo
        val last = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        // Index plus one: last visible index 14 of 20 items gives 15, and 15 >= 20 - 5 triggers
        // loading.
        val lastVisible = last + 1
        val currentIndex = listState.firstVisibleItemIndex
        val currentOffset = listState.firstVisibleItemScrollOffset
        val scrolling = currentIndex > lastIndex ||
                (currentIndex == lastIndex && currentOffset > lastOffset)
        lastIndex = currentIndex
        lastOffset = currentOffset
        Triple(lastVisible, layoutInfo.totalItemsCount, scrolling)
    }
        .distinctUntilChanged()
        .collect { (lastVisible, totalItems, scrolling) ->
            if (!isPageVisible.value) return@collect
            if (scrolling) updateUserInteracting()
            if (lastVisible >= totalItems - 5 && uiState.value.hasMoreData && !uiState.value.isLoadingMore && !uiState.value.isLoading) {
                viewModel.loadMoreData()
            }
        }
}
