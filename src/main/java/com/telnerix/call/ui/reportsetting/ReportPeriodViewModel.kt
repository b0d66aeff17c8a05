/*
 * Keeps the list of report time ranges in SharedStateHolder, replacing the whole state with a copy
 * whose reportTimeRanges list is extended, filtered or remapped, in the same read-copy-assign way
 * as the filter settings.
 */
package com.telnerix.call.ui.reportsetting

import androidx.lifecycle.ViewModel
import com.telnerix.call.db.model.TimeRange
import com.telnerix.call.store.SharedStateHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReportPeriodViewModel @Inject constructor() : ViewModel() {
    // 添加时间段
    fun addTimeRange(timeRange: TimeRange) {
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportTimeRanges = SharedStateHolder.state.value.reportTimeRanges + timeRange)
    }

    // 删除时间段
    fun removeTimeRange(timeRange: TimeRange) {
        // Matches by full equality, not by id, so a range whose fields were edited since it was
        // read is not removed.
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportTimeRanges = SharedStateHolder.state.value.reportTimeRanges.filter { it != timeRange })
    }

    // 更新时间段
    fun updateTimeRange(timeRange: TimeRange) {
            // Matches by id, so each range sharing that id is replaced, list order is kept, and an
            // unknown id changes nothing.
            SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportTimeRanges = SharedStateHolder.state.value.reportTimeRanges.map { if (it.id == timeRange.id) timeRange else it })

    }

}
