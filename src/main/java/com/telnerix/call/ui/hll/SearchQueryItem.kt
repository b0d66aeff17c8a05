/*
 * Draws the search suggestion at index as a FilterChip, selected when it equals the current search
 * query. A click runs a SearchToggleAction built from the state, the query and the update
 * callback.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * 单个搜索建议项的Composable
 */
internal class SearchQueryItem(
    private val items: List<String>,
    private val uiState: ReportHistoryUiState,
    private val onUpdateSearchQuery: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        itemContent: LazyItemScope, index: Int
    ) {
        val query = items[index]
        val isSelected = uiState.searchQuery == query

        // 复用回调函数
        val onClick = remember(uiState, query, onUpdateSearchQuery) {
            SearchToggleAction(uiState, query, onUpdateSearchQuery)
        }

        FilterChip(
            isSelected, onClick, {
                KeywordLabelContent(query)()
            })
    }
}
