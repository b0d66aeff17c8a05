/*
 * Draws a titled column of the group's time ranges, one row each as "[start - end] days", followed
 * by a centred entry for adding a range. Rows and the add entry drive the time dialog through two
 * shared MutableStates: editingTimeRange holds the range being edited, or null for a new one, and
 * showTimeDialog opens the dialog. The delete icon and the add entry hand their clicks to
 * AppGroupConfigCallback instances. The companion helpers remove a range by id through the view
 * model, or open the dialog with no range selected.
 */
package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnerix.call.db.model.TimeRange
import java.time.format.DateTimeFormatter

/**
 * Card content listing the group's allowed time ranges, with delete/edit per row
 * and an entry for adding a new range.
 */
class TimeRangeCardContent(
    private val timeRanges: State<List<TimeRange>>,
    private val editingTimeRange: MutableState<TimeRange?>,
    private val showTimeDialog: MutableState<Boolean>,
    private val viewModel: AppGroupConfigViewModel,
) {

    @Composable
    fun invoke(columnScope: ColumnScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text("可用时段", modifier = Modifier.padding(bottom = 8.dp), fontSize = 16.sp)
            timeRanges.value.forEach { range ->
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                // The days text comes from the range's own limitFormatDays applied to its
                // allowedDays.
                val days = range.limitFormatDays(range.allowedDays)
                val time = "${range.startTime.format(formatter)} - ${range.endTime.format(formatter)}"
                // A tap anywhere on the row opens the dialog for this range. Both writes happen in
                // the same click, so the dialog gets the range together with the open flag.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable {
                            editingTimeRange.value = range
                            showTimeDialog.value = true
                        }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Because the icon has its own clickable, taps on it go to
                    // AppGroupConfigCallback(0, viewModel, range) and do not open the editor
                    // through the row.
                    Icon(
                        Icons.Default.Delete,
                        "删除",
                        modifier = Modifier.size(24.dp).clickable(onClick = AppGroupConfigCallback(0, viewModel, range)),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // weight(1f) gives the text all the width left over, which pushes the edit
                    // icon to the row's end.
                    Text("[$time] $days", modifier = Modifier.weight(1f))
                    // This icon has no handler of its own, so a tap on it reaches the row's
                    // clickable and opens the editor.
                    Icon(
                        Icons.Default.Edit,
                        "编辑",
                        modifier = Modifier.rotate(180f),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            // The callback gets the two dialog states instead of a range, since no existing range
            // is involved.
            Text(
                "点击添加时段",
                modifier = Modifier.fillMaxWidth()
                    .clickable(onClick = AppGroupConfigCallback(1, showTimeDialog, editingTimeRange))
                    .padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    companion object {
        /**
         * Removal is by id only, so the view model decides what matches.
         */
        fun deleteTimeRange(viewModel: AppGroupConfigViewModel, timeRange: TimeRange) {
            viewModel.removeTimeRange(timeRange.id)
        }

        /**
         * Setting editingTimeRange to null tells the dialog it is creating a new range, and clears
         * any range left from an earlier edit.
         */
        fun showNewTimeRangeDialog(showTimeDialog: MutableState<Boolean>, editingTimeRange: MutableState<TimeRange?>) {
            showTimeDialog.value = true
            editingTimeRange.value = null
        }
    }
}
