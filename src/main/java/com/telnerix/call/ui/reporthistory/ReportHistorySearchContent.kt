/*
 * Draws the search field from the query in the current UI state and sends every edit straight to
 * the view model's updateSearchQuery.
 */
package com.telnerix.call.ui.reporthistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.telnerix.call.ui.components.SearchView

class ReportHistorySearchContent(
    private val viewModel: ReportHistoryViewModel,
    private val uiStateDelegate: State<ReportHistoryUiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the state inside this composable makes it recompose when the query changes.
        val uiState by uiStateDelegate
        SearchView(
            uiState.searchQuery,
            viewModel::updateSearchQuery
        )
    }
}
