/*
 * Toggles a keyword filter. If the query already equals the keyword, the query is cleared;
 * otherwise the keyword becomes the query.
 */
package com.telnerix.call.ui.hll

class SearchToggleAction(
    private val uiState: ReportHistoryUiState,
    private val keyword: String,
    private val onUpdateSearchQuery: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (uiState.searchQuery == keyword) {
            onUpdateSearchQuery("")
        } else {
            onUpdateSearchQuery(keyword)
        }
    }
}
