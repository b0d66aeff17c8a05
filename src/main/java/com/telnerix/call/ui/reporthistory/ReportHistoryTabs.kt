/*
 * Draws one tab per `NotificationTab` constant, in declaration order, each showing a category
 * label above a count from the state's `tabCounts`. The selected tab and the counts are read from
 * `uiState.value` during composition, so the row recomposes when that state changes. Clicks are
 * routed through `ReportHistoryMainActionSupplier`.
 */
package com.telnerix.call.ui.reporthistory

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import com.telnerix.call.ui.hll.NotificationTab

// One tab per notification category, labelled with its item count
internal class ReportHistoryTabs(
    val viewModel: ReportHistoryViewModel,
    val uiState: State<ReportHistoryState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ReportHistoryTabs(viewModel, uiState)
    }

    @Composable
    private fun ReportHistoryTabs(
        viewModel: ReportHistoryViewModel,
        uiState: State<ReportHistoryState>,
    ) {
        // The label `when` is an expression with no else branch, so a new `NotificationTab`
        // constant will not compile until it gets a label here. A tab absent from `tabCounts`
        // shows 0; an empty map gives five tabs all ending in 0.
        NotificationTab.values().forEach { tab ->
            Tab(
                selected = uiState.value.selectedTab == tab,
                onClick = ReportHistoryMainActionSupplier(viewModel, tab),
                text = {
                    Text(
                        "${
                            when (tab) {
                                NotificationTab.ALL -> "全部"
                                NotificationTab.READ -> "已播报"
                                NotificationTab.UNREAD -> "未播报"
                                NotificationTab.BLACKLISTED -> "黑名单"
                                NotificationTab.WHITELISTED -> "白名单"
                            }
                        }\n${uiState.value.tabCounts[tab] ?: 0}",
                        fontSize = 13.sp,
                    )
                },
            )
        }
    }

    /**
     * `selectTabAction` is a static entry point that forwards the chosen tab to
     * `updateSelectedTab`.
     */
    companion object {
        @JvmStatic
        fun selectTabAction(viewModel: ReportHistoryViewModel, tab: NotificationTab) {
            viewModel.updateSelectedTab(tab)
        }

    }
}
