/*
 * Wraps the view model's selectAllItems as a no-argument callback object.
 */
package com.telnerix.call.ui.hll

internal class HLLHomeScreenSelectAllRef(private val viewModel: HLLHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.selectAllItems()
    }
}
