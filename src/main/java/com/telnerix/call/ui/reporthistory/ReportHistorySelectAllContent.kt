/*
 * Shows the select-all icon and reads its accessibility description from the current selection in
 * the UI state.
 */
package com.telnerix.call.ui.reporthistory

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

/** 全选图标：已有选中项时描述为“取消全选”，否则为“全选”。 */
class ReportHistorySelectAllContent(
    private val uiStateDelegate: State<ReportHistoryUiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading through the delegate here makes this icon recompose when the UI state changes,
        // so the description follows the selection.
        val uiState by uiStateDelegate
        Icon(
            imageVector = Icons.Filled.SelectAll,
            contentDescription = if (uiState.selectedItems.isNotEmpty()) "取消全选" else "全选"
        )
    }
}
