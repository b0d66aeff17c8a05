package com.telnerix.call.ui.hll

import kotlinx.coroutines.delay

internal class RefreshAction(
    private val viewModel: HLLGroupViewModel
) {
    /**
     * Keeps the refreshing indicator up for one second, reloads, then clears it.
     */
    suspend operator fun invoke() {
        delay(1000)
        viewModel.refreshData()
        viewModel.setRefreshing(false)

    }
}
