/*
 * Places a full-width SearchView in the row that shows the search query taken from the current UI
 * state and sends every edit to the view model's updateSearchQuery.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.telnerix.call.ui.components.SearchView

@Composable
fun RowScope.HllSearchAction(
    viewModel: HLLGroupViewModel,
    uiStateDelegate: State<HLLGroupUiState>
) {
    SearchView(
        uiState(uiStateDelegate).searchQuery,
        onQueryChange = viewModel::updateSearchQuery,
        modifier = Modifier.fillMaxWidth(),
    )
}
