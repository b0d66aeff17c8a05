/*
 * Draws the lazy-list chip that clears the search. It is selected while the search query is empty,
 * and tapping it sets the query to an empty string.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telnerix.call.ui.hll.`ComposableSingletons$HLLHomeScreenKt` as HLLHomeScreenSingletons

class SearchFieldContent(
    private val uiState: ReportHistoryUiState,
    private val onUpdateSearchQuery: (String) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(contentType: LazyItemScope) {
        // Selected exactly when searchQuery is empty. For example, a query of "" gives true and
        // "x" gives false.
        val value = uiState.searchQuery.isEmpty()
        // Click callback is remembered for as long as the callback stays the same
        val onClick = remember(onUpdateSearchQuery) {
            { onUpdateSearchQuery("") }
        }
        FilterChip(value, onClick, HLLHomeScreenSingletons.allText)
    }
}
