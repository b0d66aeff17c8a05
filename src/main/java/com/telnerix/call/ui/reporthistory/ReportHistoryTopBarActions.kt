/*
 * Supplies top app bar actions for selection mode: cancel, a selected-count button and delete, all
 * omitted while nothing is selected. The composable reads the selection from `uiState` on each
 * recomposition. The companion holds static entry points: two forward straight to
 * `ReportHistoryViewModel`, and the delete one first asks for confirmation through
 * `MainViewModel`'s dialog flow.
 */
package com.telnerix.call.ui.reporthistory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.utils.launchTry

// TopAppBar actions shown while history items are selected
internal class ReportHistoryTopBarActions(
    val viewModel: ReportHistoryViewModel,
    val mainVm: MainViewModel,
    val uiState: State<ReportHistoryState>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        ReportHistoryTopBarActions(viewModel, mainVm, uiState)
    }

    @Composable
    private fun ReportHistoryTopBarActions(
        viewModel: ReportHistoryViewModel,
        mainVm: MainViewModel,
        uiState: State<ReportHistoryState>,
    ) {
        if (uiState.value.selectedItems.isNotEmpty()) {
            TextButton(ReportHistoryViewModelAction(viewModel, 0)) { Text("取消") }
            TextButton(ReportHistoryViewModelAction(viewModel, 1)) {
                // The label tracks the live selection size; three selected items display as 已选:3.
                Text(text = "已选:${uiState.value.selectedItems.size}")
            }
            TextButton(ReportHistoryMainActionSupplier(mainVm, viewModel)) { Text("删除") }
        }
    }

    companion object {
        @JvmStatic
        fun clearSelectionAction(
            viewModel: ReportHistoryViewModel,
        ) {
            viewModel.clearSelection()
        }

        @JvmStatic
        fun selectAllAction(
            viewModel: ReportHistoryViewModel,
        ) {
            viewModel.selectAllItems()
        }

        @JvmStatic
        fun confirmDeleteAction(
            mainVm: MainViewModel,
            viewModel: ReportHistoryViewModel,
        ) {
            // The coroutine runs in `MainViewModel`'s scope, so its lifetime follows that view
            // model rather than `ReportHistoryViewModel`. If that scope is cancelled while the
            // dialog is open, the deletion never runs.
            mainVm.viewModelScope.launchTry {
                val confirmed = mainVm.dialogFlow.waitResult(
                    title = "删除提醒",
                    msg = "确定要删除吗？",
                )
                // Reached only after waitResult returns; deletion never starts while the dialog is
                // still waiting, and only a confirm deletes.
                if (confirmed) viewModel.deleteSelectedItems()
            }

        }

    }
}
