/*
 * Edits one app-notification limit group: its name, its allowed time ranges and the apps it
 * announces, all held as flows in AppGroupConfigViewModel and collected here as Compose state. A
 * launched effect either applies a package list returned by the app picker through
 * savedStateHandle or loads the stored group once per back-stack entry. The top-bar save first
 * checks that the app list and the time-range list are both non-empty and shows an error dialog if
 * not; otherwise it starts a save coroutine. The time dialog shares showTimeDialog and
 * editingTimeRange with the time-range card, and onTimeRangeSelected either adds a range or
 * replaces the one being edited. Two previews render the screen and the time dialog.
 */
package com.telnerix.call.ui.`fun`.appnotify

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.telnerix.call.db.model.TimeRange
import com.telnerix.call.permission.canQueryPkgState
import com.telnerix.call.ui.MainActivity

import java.time.DayOfWeek
import java.time.LocalTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.telnerix.call.ui.`fun`.appnotify.`ComposableSingletons$AppGroupConfigScreenKt` as Labels

/**
 * 应用限制配置页面
 * 业务：用于配置应用播报限制规则
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@RequiresApi(Build.VERSION_CODES.O)
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
fun AppGroupConfigScreen(
    navController: NavController = rememberNavController(),
    groupId: String = "",
    viewModel: AppGroupConfigViewModel = viewModel()
) {
    // 宿主Activity
    val mainActivity = LocalContext.current as MainActivity

    // 从ViewModel收集状态
    val appPackageNames = viewModel.appPackageNames.collectAsState()
    // The package-name list drives validation and the picker, while this list of app infos feeds
    // the chips in the last card.
    val appInfos = viewModel.apps.collectAsState()
    // A shared flow from the permission package rather than from the ViewModel; its current value
    // is handed to the picker navigation.
    val canQueryPkg = canQueryPkgState.stateFlow.collectAsState()
    val timeRanges = viewModel.timeRanges.collectAsState()
    // Coroutines launched from this scope are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Passed to both the name card and the save coroutine, so the save sees the name as currently
    // collected.
    val groupNameState = viewModel.groupName.collectAsState()

    // 状态管理
    val showErrorDialog = remember { mutableStateOf(false) }
    // Set on the click path just before the error flag is raised, and read only by the dialog text
    // below.
    var errorMessage by remember { mutableStateOf("") }
    val showTimeDialog = remember { mutableStateOf(false) }
    // Null means the dialog is adding a new range; non-null names the range that the dialog's save
    // replaces.
    val editingTimeRange = remember { mutableStateOf<TimeRange?>(null) }

    // 检查是否从选择界面返回
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle

    // Keyed on groupId and the back-stack entry's savedStateHandle, so it runs again when the
    // screen is shown for another group or another back-stack entry. Returning from the
    // "limit_add_app" picker shows up here as flags in savedStateHandle.
    LaunchedEffect(key1 = groupId, savedStateHandle) {
        // 监听savedStateHandle中的选择结果
        val isConfirmedSelection = savedStateHandle?.get<Boolean>("confirmed_selection") ?: false
        // Example: the picker stores confirmed_selection = true and selected_apps = [a, b]. The
        // ViewModel's list becomes [a, b], and both keys are removed so that a later run of the
        // effect does not apply them again.
        if (isConfirmedSelection) {
            savedStateHandle?.get<List<String>>("selected_apps")?.let {
                viewModel.setAppPackageNames(it)
                savedStateHandle.remove<List<String>>("selected_apps")
            }
            // This flag is removed even when selected_apps is missing, so a bare flag is consumed
            // and nothing else changes.
            savedStateHandle.remove<Boolean>("confirmed_selection")
        }
        // 如果有groupId且不是从选择界面返回，加载已存在的分组信息
        if (groupId.trim().isNotEmpty() && !isConfirmedSelection &&
            savedStateHandle?.get<Boolean>("group_loaded") != true
        ) {
            // This is skipped on a return from the picker, so loading the stored group cannot
            // overwrite the list just picked. An id that is empty or only whitespace never loads
            // anything. The group is loaded once per back-stack entry, so later runs keep edits.
            viewModel.loadLimitGroup(groupId)
            // Kept in the back-stack entry, so it outlives recomposition and the trip to the
            // picker and back.
            savedStateHandle?.set("group_loaded", true)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = Labels.titleText,
                navigationIcon = { AppGroupConfigNavIcon(navController)() },
                actions = {
                    AppGroupConfigUsageAction(mainActivity)(this)
                    // 保存限制配置
                    TextButton(
                        onClick = {
                            // 仅点击时执行保存操作
                            if (appPackageNames.value.isEmpty()) {
                                // Apps are checked before time ranges, so when both lists are
                                // empty only this message appears.
                                errorMessage = "请添加至少一个需要播报的APP"
                                AppGroupConfigStateSupplier(showErrorDialog, 1)()
                            } else if (timeRanges.value.isEmpty()) {
                                errorMessage = "请添加至少一个可用时段"
                                AppGroupConfigStateSupplier(showErrorDialog, 1)()
                            } else {
                                // Launched on the composition-bound scope, so leaving the screen
                                // cancels a save that has not finished.
                                coroutineScope.launch(Dispatchers.Main) {
                                    // The back navigation runs only after the save returns, in the
                                    // same coroutine, on the main thread as NavController needs.
                                    AppGroupSaveCoroutine(viewModel, groupId, navController, groupNameState, appPackageNames, timeRanges)()
                                }
                            }
                        },
                        content = Labels.saveText
                    )
                },
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.Companion
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // 组合名称
            Card(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                AppGroupNameCard(viewModel, groupNameState)(this)
            }

            // 可用时段
            Card(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
            ) {
                // Gets the same dialog flags as the dialog at the end of this function, so the
                // card can open the dialog for a new range or for an existing one.
                TimeRangeCardContent(timeRanges, editingTimeRange, showTimeDialog, viewModel).invoke(this)
            }

            // 需要播报的APP
            Card(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
            ) {
                Column(modifier = Modifier.Companion.padding(16.dp)) {
                    Row(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        verticalAlignment = Alignment.Companion.CenterVertically
                    ) {
                        Text(text = "播报APP", modifier = Modifier.Companion.weight(1f))
                        // The picker's result comes back through savedStateHandle and is handled
                        // in the effect above.
                        TextButton(
                            onClick = {
                                coroutineScope.launch {
                                    // Passes the current package list along with the
                                    // query-permission state.
                                    NavigateToLimitAddApp(mainActivity, navController, canQueryPkg, appPackageNames)
                                }
                            },
                            content = Labels.pickAppsText
                        )
                    }
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Chips are built from appInfos, not from appPackageNames, so they follow
                        // whatever the ViewModel puts in apps.
                        AppChipsContent(appInfos, viewModel).invoke(this)
                    }
                }
            }
        }
    }

    // 时间设置弹窗
    if (showTimeDialog.value) {
        // For a new range the dialog starts at the whole day, 00:00 to 23:59; when editing, it
        // starts from the range being edited.
        TimeSettingDialog(
            initialRange = editingTimeRange.value ?: TimeRange(
                startTime = LocalTime.of(0, 0),
                endTime = LocalTime.of(23, 59)
            ),
            onDismiss = AppGroupConfigStateSupplier(showTimeDialog, 0),
            onSave = AddAppListCallback(viewModel, editingTimeRange, showTimeDialog, 1)
        )
    }

    // 错误提示对话框
    if (showErrorDialog.value) {
        // Dismissing outside the dialog and pressing confirm use the same supplier call with the
        // same arguments.
        AlertDialog(
            onDismissRequest = AppGroupConfigStateSupplier(showErrorDialog, 2),
            confirmButton = {
                Button(onClick = AppGroupConfigStateSupplier(showErrorDialog, 2), content = Labels.confirmText)
            },
            title = Labels.hintTitle,
            text = { Text(text = errorMessage) }
        )
    }
}

/**
 * The time dialog's save; AddAppListCallback(viewModel, editingTimeRange, showTimeDialog, 1) calls it.
 */
fun onTimeRangeSelected(
    viewModel: AppGroupConfigViewModel,
    editingTimeRange: MutableState<TimeRange?>,
    showTimeDialog: MutableState<Boolean>,
    newRange: TimeRange,
) {
    // Read once, so the branch taken follows the value the dialog was opened with.
    val editing = editingTimeRange.value
    // Example: with nothing being edited, a new 09:00–18:00 range goes to addTimeRange; when
    // editing, the old range and the new one both go to updateTimeRange.
    if (editing == null) {
        viewModel.addTimeRange(newRange)
    } else {
        viewModel.updateTimeRange(editing, newRange)
    }
    // Closes the dialog on either branch; editingTimeRange is not changed here.
    showTimeDialog.value = false
}

/**
 * Renders the whole screen inside MaterialTheme for the layout preview.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
fun AppLimitConfigScreenPreview() {
    val previewPackageNames = listOf("com.android.chrome", "com.tencent.mm", "com.sina.weibo")
    MaterialTheme(content = Labels.screenSurface)
}

@RequiresApi(Build.VERSION_CODES.O)
@Preview(showBackground = true)
@Composable
fun TimeSettingDialogPreview() {
    // A weekday-independent sample: 09:00 to 18:00 with every DayOfWeek allowed.
    val timeRange = TimeRange(
        startTime = LocalTime.of(9, 0),
        endTime = LocalTime.of(18, 0),
        allowedDays = DayOfWeek.values().toSet()
    )
    MaterialTheme {
        Surface {
            // Dismiss and save are wired to preview-only suppliers rather than to a ViewModel.
            TimeSettingDialog(
                initialRange = timeRange,
                onDismiss = { AppNotifyPreviewSupplier(1)() },
                onSave = TimeRangePreviewCallback(0)
            )
        }
    }
}
