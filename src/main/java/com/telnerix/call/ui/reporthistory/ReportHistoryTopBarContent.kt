/*
 * Puts the shared backIcon content inside an icon button that calls onBack when clicked. The
 * button keeps no state of its own.
 */
package com.telnerix.call.ui.reporthistory

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** 顶部导航栏的返回按钮。 */
class ReportHistoryTopBarContent(
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onBack, content = ComposableSingletonsReportHistoryScreen.backIcon)
    }
}
