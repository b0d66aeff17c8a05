/*
 * Renders a settings screen that lists the report time ranges from the shared app state and lets
 * the user add, edit or delete them through a time dialog. The composable reads the ranges from
 * SharedStateHolder.state. Two remembered states, whether the dialog shows and which range is
 * being edited, set the dialog's mode: a null editing range means add, and a non-null one means
 * edit. The top-level helpers below write those two states or call the view model, so opening,
 * saving and closing all go through the same pair. The list itself is drawn only from the
 * collected shared state, never from the dialog's result.
 */
package com.telnerix.call.ui.reportsetting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telnerix.call.db.model.TimeRange
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.store.AppSettings
import com.telnerix.call.ui.`fun`.appnotify.TimeSettingDialog
import com.telnerix.call.utils.toast

import java.time.LocalTime

@Composable
fun ReportPeriodScreen(
    onNavigateBack: () -> Unit,
    model: ReportPeriodViewModel = viewModel()
) {
    // The State object itself is kept as well as the delegated value, so deleteTimeRange can read
    // the list size when it runs instead of the size at composition.
    val storeState = SharedStateHolder.state.collectAsState()
    val store by storeState

    // 对话框控制
    val showTimeDialogState = remember { mutableStateOf(false) }
    val showTimeDialog by showTimeDialogState
    // A null value means the dialog adds a new range, and a non-null value means it edits that
    // range. Both states are remembered, so they survive recomposition but reset if the screen
    // leaves composition.
    val editingTimeRangeState = remember { mutableStateOf<TimeRange?>(null) }
    val editingTimeRange by editingTimeRangeState

    // 时间段对话框
    if (showTimeDialog) {
        // When nothing is being edited, the dialog starts from a whole-day range, 00:00 to 23:59.
        val currentTimeRange = editingTimeRange ?: TimeRange(
            startTime = LocalTime.of(0, 0),
            endTime = LocalTime.of(23, 59),
        )

        // On save, the branch is chosen from editingTimeRange as it is when save is pressed.
        // updateTimeRange receives only the new range, not the one it replaces. Afterwards
        // dismissTimeDialog hides the dialog and clears the editing range, so the next add starts
        // from the default.
        TimeSettingDialog(
            initialRange = currentTimeRange,
            onDismiss = ReportPeriodStateAction(editingTimeRangeState, showTimeDialogState, 1),
            onSave = { newTimeRange ->
                if (editingTimeRange != null) {
                    // 编辑现有时间段
                    model.updateTimeRange(newTimeRange)
                } else {
                    // 添加新时间段
                    model.addTimeRange(newTimeRange)
                }
                dismissTimeDialog(editingTimeRangeState, showTimeDialogState)
            }
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = reportPeriodTitle,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = reportPeriodBackIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 8.dp)
            ){
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 可用时段
                    Text("可用时段,这里是总开关，不建议修改",
                        modifier = Modifier.padding(bottom = 8.dp),
                        fontSize = 16.sp)

                    // 显示时段列表
                    store.reportTimeRanges.forEach { range ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = ReportPeriodActionFunction0(range, editingTimeRangeState, showTimeDialogState))
                                .padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The delete icon has its own click handler inside the clickable row,
                            // built from the model, the range and storeState, rather than the
                            // row's edit handler.
                            Icon(
                                imageVector = Icons.Default.Delete,
                                contentDescription = "删除",
                                modifier = Modifier
                                    .clickable(onClick = ReportPeriodActionFunction0(model, range, storeState)),
                                tint = LocalContentColor.current
                            )

                            Spacer(modifier = Modifier.width(16.dp))

                            // Each row shows the range's time text in brackets, followed by its
                            // allowed days as formatted by limitFormatDays. The text takes the
                            // remaining width, which keeps the edit icon at the row's end.
                            Text(
                                text = "[" + range.timeText + "] " + range.limitFormatDays(range.allowedDays),
                                modifier = Modifier.weight(1f)
                            )

                            // The edit icon has no click handler of its own, so a tap on it is
                            // handled by the row's click.
                            Icon(
                                imageVector = Icons.Default.Edit,
                                contentDescription = "编辑",
                                tint = LocalContentColor.current
                            )
                        }
                    }
                    // This line sits after the list inside the same scrolling card, so it moves
                    // down as ranges are added.
                    Text("点击添加时段",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = ReportPeriodStateAction(editingTimeRangeState, showTimeDialogState, 0))
                            .padding(vertical = 8.dp),
                        color = LocalContentColor.current,
                        fontSize = 16.sp)
                }

            }
        }// Column 结尾 - Scaffold 的 content lambda 结束
    }// Scaffold 结尾
}// 函数结尾

/**
 * Opens the dialog on [range]. This is set before the dialog opens, so the dialog starts from this
 * range and confirming routes to updateTimeRange.
 */
fun openTimeDialog(range: TimeRange, editingTimeRange: MutableState<TimeRange?>, showTimeDialog: MutableState<Boolean>) {
    editingTimeRange.value = range
    showTimeDialog.value = true
}

/**
 * Deletion is refused while exactly one range remains. With two ranges, a tap removes the chosen
 * one; with one, it only shows a toast. The check reads the current list size from the State, and
 * only equality with one is tested.
 */
fun deleteTimeRange(model: ReportPeriodViewModel, range: TimeRange, store: State<AppSettings>) {
    // 至少保留一个时段
    if (store.value.reportTimeRanges.size == 1) {
        toast("至少保留一个时段")
    } else {
        model.removeTimeRange(range)
    }
}

/**
 * Clears the editing range before showing the dialog, so the dialog opens on the whole-day default
 * and saving routes to addTimeRange.
 */
fun showAddTimeDialog(editingTimeRange: MutableState<TimeRange?>, showTimeDialog: MutableState<Boolean>) {
    editingTimeRange.value = null
    showTimeDialog.value = true
}

/**
 * Hides the dialog and forgets the edited range. If the range stayed set, a later dialog opened
 * without resetting it would treat its save as an edit.
 */
fun dismissTimeDialog(editingTimeRange: MutableState<TimeRange?>, showTimeDialog: MutableState<Boolean>) {
    showTimeDialog.value = false
    editingTimeRange.value = null
}
