/*
 * Draws the whitelist filter chip in a lazy list. It shows as selected while the search query
 * equals WHITELIST_FILTER, and tapping it hands off to onQueryWhiteList.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telnerix.call.ui.hll.`ComposableSingletons$HLLHomeScreenKt` as HLLHomeScreenSingletons

class WhiteListItemContent(
    private val uiState: ReportHistoryUiState,
    private val onQueryWhiteList: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(contentType: LazyItemScope) {
        val value = uiState.searchQuery == WHITELIST_FILTER
        // Click callback is remembered for as long as the callback stays the same
        val onClick = remember(onQueryWhiteList) { { onQueryWhiteList() } }
        FilterChip(value, onClick, HLLHomeScreenSingletons.whitelistText)
    }
}
