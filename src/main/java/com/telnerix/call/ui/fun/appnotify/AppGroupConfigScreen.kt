package com.telnerix.call.ui.`fun`.appnotify

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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

import kotlinx.coroutines.launch

/**
 * 应用限制配置页面
 * 业务：用于配置应用播报限制规则
 */
@OptIn(ExperimentalMaterial3Api::class)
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
    val appPackageNames by viewModel.appPackageNames.collectAsState()
    val appInfos by viewModel.apps.collectAsState()
    // The query-permission flag comes from a shared flow, not the ViewModel. The add button below
    // changes its action when this flag changes.
    val canQueryPkg by canQueryPkgState.stateFlow.collectAsState()
    val timeRanges by viewModel.timeRanges.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // This is kept as a State and read through .value, so the save click uses the name current at
    // click time.
    val groupNameState = viewModel.groupName.collectAsState()

    // 状态管理
    var showErrorDialog by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }
    var showTimeDialog by remember { mutableStateOf(false) }
    var editingTimeRange by remember { mutableStateOf<TimeRange?>(null) }

    // 检查是否从选择界面返回
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle

    // Keyed on groupId and the back-stack entry's savedStateHandle, so it runs again when the
    // screen is shown for another group or another back-stack entry. Returning from the
    // "app_select" screen shows up here as flags in savedStateHandle.
    LaunchedEffect(key1 = groupId, savedStateHandle) {
        // 监听savedStateHandle中的选择结果
        val isConfirmedSelection = savedStateHandle?.get<Boolean>("confirmed_selection") ?: false
        if (isConfirmedSelection) {
            // The picked list replaces the current package list. It does not merge with it.
            savedStateHandle?.get<List<String>>("selected_apps")?.let {
                viewModel.setAppPackageNames(it)
                // Each key is removed once it is read, so the same selection is applied only once
                // even if this effect runs again.
                savedStateHandle.remove<List<String>>("selected_apps")
            }
            savedStateHandle.remove<Boolean>("confirmed_selection")
        }
        // 如果有groupId且不是从选择界面返回，加载已存在的分组信息
        if (groupId.trim().isNotEmpty() && !isConfirmedSelection) {
            // This is skipped on a return from the picker, so loading the stored group cannot
            // overwrite the list just picked. An id that is empty or only whitespace never loads
            // anything.
            viewModel.loadLimitGroup(groupId)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "应用播报设置") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            mainActivity.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", mainActivity.packageName, null)
                                )
                            )
                        }
                    ) {
                        Icon(Icons.Default.Settings, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        },
        bottomBar = {
            // 保存限制配置
            Button(
                onClick = {
                    // 仅点击时执行保存操作
                    if (appPackageNames.isEmpty()) {
                        // Apps are checked before time ranges, so only the first missing item is
                        // reported. Nothing is saved until both lists are non-empty.
                        errorMessage = "请添加至少一个需要播报的APP"
                        showErrorDialog = true
                    } else if (timeRanges.isEmpty()) {
                        errorMessage = "请添加至少一个可用时段"
                        showErrorDialog = true
                    } else {
                        // This scope comes from rememberCoroutineScope and is cancelled when the
                        // screen leaves composition. Leaving before the save returns can cancel
                        // it.
                        coroutineScope.launch {
                            viewModel.saveLimitGroup(
                                id = groupId,
                                name = groupNameState.value,
                                appPackageNames = appPackageNames,
                                timeRanges = timeRanges
                            )
                            // The back navigation runs only after saveLimitGroup returns, in the
                            // same coroutine.
                            navController.popBackStack()
                        }
                    }
                },
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(text = "保存")
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.Companion
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // 分组名称
            Card(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                TextField(
                    value = groupNameState.value,
                    onValueChange = { viewModel.setGroupName(it) },
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(16.dp),
                    label = { Text(text = "分组名称") }
                )
            }

            // 可用时段
            Card(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
            ) {
                Column(modifier = Modifier.Companion.padding(16.dp)) {
                    Row(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        verticalAlignment = Alignment.Companion.CenterVertically
                    ) {
                        Text(text = "可用时段", modifier = Modifier.Companion.weight(1f))
                        IconButton(
                            onClick = {
                                editingTimeRange = null
                                showTimeDialog = true
                            }
                        ) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    }
                    timeRanges.forEach { range ->
                        Row(
                            modifier = Modifier.Companion.fillMaxWidth(),
                            verticalAlignment = Alignment.Companion.CenterVertically
                        ) {
                            // A LocalTime with zero seconds prints as HH:mm, for example "09:00 -
                            // 18:00".
                            Text(
                                text = "${range.startTime} - ${range.endTime}",
                                modifier = Modifier.Companion.weight(1f)
                            )
                            IconButton(
                                onClick = {
                                    editingTimeRange = range
                                    showTimeDialog = true
                                }
                            ) {
                                Icon(Icons.Default.Edit, contentDescription = null)
                            }
                            IconButton(onClick = { viewModel.removeTimeRange(range) }) {
                                Icon(Icons.Default.Delete, contentDescription = null)
                            }
                        }
                    }
                }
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
                        IconButton(
                            onClick = {
                                if (canQueryPkg) {
                                    // The picker opens only when canQueryPkg is true. Its result
                                    // comes back through savedStateHandle and is handled in the
                                    // effect above.
                                    navController.navigate("app_select")
                                } else {
                                    // 没有查询应用列表的权限时，跳转到应用详情页授权
                                    mainActivity.startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", mainActivity.packageName, null)
                                        )
                                    )
                                }
                            }
                        ) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    }
                    appPackageNames.forEach { packageName ->
                        val appInfo = appInfos.firstOrNull { it.packageName == packageName }
                        Row(
                            modifier = Modifier.Companion.fillMaxWidth(),
                            verticalAlignment = Alignment.Companion.CenterVertically
                        ) {
                            Text(
                                text = appInfo?.appName ?: packageName,
                                modifier = Modifier.Companion.weight(1f)
                            )
                            IconButton(
                                onClick = { viewModel.setAppPackageNames(appPackageNames - packageName) }
                            ) {
                                Icon(Icons.Default.Delete, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
    }

    // 时间设置弹窗
    if (showTimeDialog) {
        // A new range defaults to 00:00 through 23:59, because LocalTime cannot hold 24:00. An
        // edited range starts from its current values.
        TimeSettingDialog(
            initialRange = editingTimeRange ?: TimeRange(
                startTime = LocalTime.of(0, 0),
                endTime = LocalTime.of(23, 59)
            ),
            onDismiss = { showTimeDialog = false },
            onSave = { newRange ->
                if (editingTimeRange == null) {
                    viewModel.addTimeRange(newRange)
                } else {
                    // In this branch editingTimeRange is non-null. The old range is passed with
                    // the new one so the ViewModel receives both.
                    viewModel.updateTimeRange(editingTimeRange!!, newRange)
                }
                showTimeDialog = false
            }
        )
    }

    // 错误提示对话框
    if (showErrorDialog) {
        AlertDialog(
            onDismissRequest = { showErrorDialog = false },
            confirmButton = {
                TextButton(onClick = { showErrorDialog = false }) {
                    Text(text = "确定")
                }
            },
            title = { Text(text = "提示") },
            text = { Text(text = errorMessage) }
        )
    }
}

@RequiresApi(Build.VERSION_CODES.O)
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
fun AppLimitConfigScreenPreview() {
    val previewPackageNames = listOf("com.android.chrome", "com.tencent.mm", "com.sina.weibo")
    MaterialTheme {
        // The preview passes a non-blank groupId, so the effect calls loadLimitGroup with it.
        AppGroupConfigScreen(
            groupId = "preview_group_id",
            viewModel = viewModel()
        )
    }
}

@RequiresApi(Build.VERSION_CODES.O)
@Preview(showBackground = true)
@Composable
fun TimeSettingDialogPreview() {
    // This preview range covers all seven days of the week.
    val timeRange = TimeRange(
        startTime = LocalTime.of(9, 0),
        endTime = LocalTime.of(18, 0),
        daysOfWeek = DayOfWeek.values().toSet()
    )
    MaterialTheme {
        Surface {
            TimeSettingDialog(
                initialRange = timeRange,
                onDismiss = {},
                onSave = {}
            )
        }
    }
}
