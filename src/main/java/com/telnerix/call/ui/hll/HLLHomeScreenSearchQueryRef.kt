/*
 * Passes each string it receives to the view model's updateSearchQuery.
 */
package com.telnerix.call.ui.hll

internal class HLLHomeScreenSearchQueryRef(private val viewModel: HLLHomeViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.updateSearchQuery(p1)
    }
}
