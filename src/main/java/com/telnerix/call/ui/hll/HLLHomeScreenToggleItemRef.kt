/*
 * Passes each string it receives to the view model's toggleItemSelection.
 */
package com.telnerix.call.ui.hll

internal class HLLHomeScreenToggleItemRef(private val viewModel: HLLHomeViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.toggleItemSelection(p1)
    }
}
