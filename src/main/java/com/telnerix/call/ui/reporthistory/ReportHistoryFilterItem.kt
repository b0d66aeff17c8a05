/*
 * Renders a 24 dp filter-list icon as lazy list item content. The class can be passed where a
 * `LazyItemScope` content lambda is expected and delegates to the private composable. Taps go
 * through `ReportHistoryViewModelAction`, which is built from the supplied callback.
 */
package com.telnerix.call.ui.reporthistory

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import com.telnerix.call.ext.clickable

internal class ReportHistoryFilterItem(
    val onGoFilterScreen: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        ReportHistoryFilterItem(onGoFilterScreen)
    }

    @Composable
    private fun ReportHistoryFilterItem(onGoFilterScreen: () -> Unit) {
        // No content description is given, so accessibility services announce no label for this
        // tap target.
        Icon(
            Icons.Filled.FilterList,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = ReportHistoryViewModelAction(onGoFilterScreen, 2))
        )
    }
}
