/*
 * Renders a full-width search field bound to the view model's query: the text comes from uiState,
 * and each edit goes to updateSearchQuery.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telnerix.call.ui.components.SearchView

@Composable
internal fun RowScope.HLLHomeSearchBar(viewModel: HLLHomeViewModel, uiState: State<HLLHomeUiState>) {
    val modifier = Modifier.fillMaxWidth(1f)
    val searchQuery = uiState.value.searchQuery
    // Remembered per view model, so each recomposition passes the same callback object.
    val onSearchQueryChange = remember(viewModel) { HLLHomeScreenSearchQueryRef(viewModel) }
    SearchView(searchQuery, onSearchQueryChange, modifier)
}
