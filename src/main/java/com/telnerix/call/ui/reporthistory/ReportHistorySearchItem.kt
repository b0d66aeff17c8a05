/*
 * Renders one search suggestion as a filter chip in a lazy list. The class adapts the indexed item
 * lambda to a private extension composable, which looks up the string by index and binds the chip
 * to the view model's search query.
 */
package com.telnerix.call.ui.reporthistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class ReportHistorySearchItem(
    val items: List<String>,
    val viewModel: ReportHistoryViewModel,
    val uiState: State<ReportHistoryState>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        p1.ReportHistorySearchItem(p2, items, viewModel, uiState)
    }
}

@Composable
private fun LazyItemScope.ReportHistorySearchItem(
    index: Int,
    items: List<String>,
    viewModel: ReportHistoryViewModel,
    uiState: State<ReportHistoryState>,
) {
    // The index must lie within `items`, or the lookup throws `IndexOutOfBoundsException`.
    val item = items[index]
    // The chip is selected only on exact equality, so "abc" stays unselected while the query is
    // "ab". A click replaces the whole query with this item.
    FilterChip(
        selected = uiState.value.searchQuery == item,
        onClick = { viewModel.updateSearchQuery(item) },
        label = { Text(text = item) })
}
