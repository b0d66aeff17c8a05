/*
 * Wraps the view model's deleteSelectedItems as a no-argument callback object.
 */
package com.telnerix.call.ui.hll

internal class HLLHomeScreenDeleteSelectedRef(private val viewModel: HLLHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.deleteSelectedItems()
    }
}
