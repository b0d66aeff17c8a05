/*
 * Watches a lazy list's scroll position and asks the view model for another page as the user nears
 * the end. Each layout change becomes a snapshot from createScrollSnapshot. That call also moves
 * the shared previous-position refs forward, so scroll direction is always measured against the
 * prior evaluation. While the page is visible, a downward scroll marks the user as interacting. A
 * load starts once more data exists and no load is running.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun observeScrollForPaging(
    listState: LazyListState,
    isPageVisibleState: MutableState<Boolean>,
    viewModel: HLLGroupViewModel,
    coroutineScope: CoroutineScope,
    uiStateDelegate: State<HLLGroupUiState>
) {
    // If the page is hidden at the start, nothing is collected; otherwise collect suspends for the
    // life of the calling coroutine.
    if (!isPageVisible(isPageVisibleState)) return

    // Shared across snapshots so each one compares against the previous scroll position
    val previousFirstVisibleItemIndex = Ref.IntRef().apply { element = listState.firstVisibleItemIndex }
    val previousFirstVisibleItemScrollOffset = Ref.IntRef().apply { element = listState.firstVisibleItemScrollOffset }

    snapshotFlow {
        createScrollSnapshot(
            listState,
            previousFirstVisibleItemIndex,
            previousFirstVisibleItemScrollOffset
        )
    }
        .distinctUntilChanged()
        .collect { (
                       firstVisibleItemIndex,
                       totalItemCount,
                       isScrollingDown,
                   ) ->
            // 如果页面不可见，则不执行相关操作
            if (!isPageVisible(isPageVisibleState)) return@collect

            if (isScrollingDown) {
                updateUserInteracting(coroutineScope, isPageVisibleState)
            }

            // The first component is one past the last visible item's index. With 40 items the
            // threshold is 35, so a last visible index of 34 triggers a load and 33 does not.
            if (firstVisibleItemIndex >= totalItemCount - 5 &&
                uiState(uiStateDelegate).hasMoreData &&
                !uiState(uiStateDelegate).isLoadingMore &&
                !uiState(uiStateDelegate).isLoading) {
                viewModel.loadMoreData()
            }
        }


}

internal fun createScrollSnapshot(
    listState: LazyListState,
    previousFirstVisibleItemIndex: Ref.IntRef,
    previousFirstVisibleItemScrollOffset: Ref.IntRef
): Triple<Int, Int, Boolean> {
    val layoutInfo = listState.layoutInfo
    // An empty layout yields 0 + 1 = 1.
    val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1
    val firstVisibleItemIndex = listState.firstVisibleItemIndex
    val firstVisibleItemScrollOffset = listState.firstVisibleItemScrollOffset

    // Equal index and offset count as not scrolling down.
    val isScrollingDown = firstVisibleItemIndex > previousFirstVisibleItemIndex.element ||
            (firstVisibleItemIndex == previousFirstVisibleItemIndex.element &&
                    firstVisibleItemScrollOffset > previousFirstVisibleItemScrollOffset.element)

    // Storing the current position here makes the next evaluation compare against this one.
    previousFirstVisibleItemIndex.element = firstVisibleItemIndex
    previousFirstVisibleItemScrollOffset.element = firstVisibleItemScrollOffset

    return Triple(lastVisibleItemIndex, layoutInfo.totalItemsCount, isScrollingDown)
}
