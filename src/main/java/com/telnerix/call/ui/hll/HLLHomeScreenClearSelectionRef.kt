/*
 * Wraps the view model's clearSelection as a no-argument callback object.
 */
package com.telnerix.call.ui.hll

internal class HLLHomeScreenClearSelectionRef(private val viewModel: HLLHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearSelection()
    }
}
