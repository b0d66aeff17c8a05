package com.telnerix.call.ui.hll

import kotlinx.coroutines.delay

// Waits a second, clears the search and reloads, then ends the refreshing state.
internal suspend fun refresh(viewModel: HLLHomeViewModel) {
    delay(1000)
    viewModel.updateSearchQuery("")
    viewModel.refreshData()
    // Reset only after refreshData returns; cancellation during the delay skips it.
    viewModel.setRefreshing(false)
}
