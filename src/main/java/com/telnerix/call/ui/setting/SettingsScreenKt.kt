/*
 * Builds the settings screen as a ScaffoldExt, with a bottom-nav entry, a top bar and a scrolling
 * column of switches and items bound to the shared AppSettings flow. Each switch writes a changed
 * copy of the current settings back into that flow, and some also call requiredPermission for
 * notification, usage-stat, overlay or package-query state. Remembered booleans hold which
 * password or sync dialog is open. A LaunchedEffect collects the user view model's sync events to
 * open the sync dialog or show a toast. The top-level functions below make single settings writes,
 * show a dialog or open a browser page.
 */
@file:JvmName("SettingsScreenKt")

package com.telnerix.call.ui.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telnerix.call.R
import com.telnerix.call.appContext
import com.telnerix.call.appScope
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.ext.openBrowser
import com.telnerix.call.permission.canDrawOverlaysState
import com.telnerix.call.permission.canQueryPkgState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.permission.usageStatState
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder.state as storeFlow
import com.telnerix.call.ui.BottomNavItem
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.ScaffoldExt
import com.telnerix.call.ui.common.PasswordSettingDialog
import com.telnerix.call.ui.common.SettingItem
import com.telnerix.call.ui.common.Subtitle
import com.telnerix.call.ui.common.TextMenu
import com.telnerix.call.ui.common.TextSwitch
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.utils.CountdownThresholdOption
import com.telnerix.call.utils.Option
import com.telnerix.call.utils.findOption
import com.telnerix.call.utils.launchAsFn
import com.telnerix.call.utils.launchTry
import com.telnerix.call.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

@Composable
fun SettingsScreen(): ScaffoldExt {
    // The State object is kept as well as the delegated value, so code that receives storeState
    // reads .value when it runs rather than a value fixed at composition.
    val storeState = storeFlow.collectAsState()
    val store by storeState
    val navController = LocalNavController.current
    // The screen must be hosted by MainActivity, because the cast fails for any other context; its
    // mainVm supplies the coroutine scope and the dialog flow used below.
    val activity = LocalContext.current as MainActivity
    val mainViewModel: MainViewModel = activity.mainVm
    val canQueryPkg by canQueryPkgState.stateFlow.collectAsState()
    val isCanDrawOverlaysState by canDrawOverlaysState.stateFlow.collectAsState()
    // The MutableState is kept next to the delegated var so dialog callbacks can receive the state
    // object itself.
    val setPasswordDialogState = remember { mutableStateOf(false) }
    var setPasswordDialog by setPasswordDialogState
    val inputPasswordDialogState = remember { mutableStateOf(false) }
    var inputPasswordDialog by inputPasswordDialogState
    val isNotificationState by notificationState.stateFlow.collectAsState()
    val userViewModel: UserViewModel = viewModel()
    val user by userViewModel.userInfo.collectAsState()
    val isCanUsageStatState by usageStatState.stateFlow.collectAsState()
    // Dialog visibility and the last reported (record count, category count) pair; the pair stays
    // null until the first ShowSyncDialog event.
    val showSyncDialog = remember { mutableStateOf(false) }
    val syncDialogData = remember { mutableStateOf<Pair<Int, Int>?>(null) }

    // collect suspends for as long as syncEvent keeps emitting, so this block runs for the whole
    // life of the effect that starts it.
    val launch: suspend CoroutineScope.() -> Unit = {
        userViewModel.syncEvent.collect { event ->
            when (event) {
                is UserViewModel.SyncEvent.ShowSyncDialog -> {
                    showSyncDialog.value = true
                    // Both values are set in the same handler, so the open dialog shows this
                    // event's counts; a later event replaces them.
                    syncDialogData.value = Pair(event.localRecordCount, event.localCategoryCount)
                }

                is UserViewModel.SyncEvent.SyncCompleted -> {}

                is UserViewModel.SyncEvent.SyncError -> {
                    // Sync failures are only reported as a toast, and the dialog state is left
                    // unchanged.
                    toast(event.message)
                }

                UserViewModel.SyncEvent.None -> {}
            }
        }
    }

    // Keyed on userViewModel, so collection restarts only if a different view model instance is
    // returned; it is cancelled when the screen leaves composition.
    LaunchedEffect(userViewModel) { launch() }
    return ScaffoldExt(
        navItem = BottomNavItem("设置", Icons.Outlined.Settings, Icons.Filled.Settings),
        topBar = { TopAppBar(title = { Text(text = "设置") }) },
        content = {
            Column(
                modifier =
                    Modifier
                        .padding(it)
                        .padding(16.dp)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
            ) {
                Spacer(modifier = Modifier.padding(top = 16.dp))

                Subtitle(text = "功能")

                // The shown state is the stored flag AND overlay permission, so a stored true
                // still shows as off while overlay permission is missing.
                TextSwitch(
                    title = "悬浮窗应用使用时长",
                    subTitle = "展示当前应用今天使用时长",
                    checked = store.enableCountUpAbFloatWindow && isCanDrawOverlaysState,
                    onCheckedChange =
                        mainViewModel.viewModelScope.launchAsFn { checked ->
                            if (!isNotificationState) {
                                // Notification and usage-stat permission are requested before the
                                // flag is stored; both conditions read the current collected state
                                // when the handler runs.
                                requiredPermission(activity, notificationState)
                            }
                            if (!isCanUsageStatState) {
                                requiredPermission(activity, usageStatState)
                            }
                            // store is a delegated read, so copy starts from the latest settings
                            // at click time, not from the settings at composition.
                            storeFlow.value = store.copy(enableCountUpAbFloatWindow = checked)
                            if (checked) {
                                // Overlay permission is requested only when turning on, after the
                                // new flag is already stored.
                                requiredPermission(activity, canDrawOverlaysState)
                            }
                        },
                )

                TextSwitch(
                    title = "倒计时悬浮窗",
                    subTitle = "展示剩余使用时长",
                    actionText = "说明",
                    onActionClick = ActivityAction(activity, 4),
                    checked = store.enableCountDownAbFloatWindow && isCanDrawOverlaysState,
                    onCheckedChange =
                        mainViewModel.viewModelScope.launchAsFn { checked ->
                            storeFlow.value = store.copy(enableCountDownAbFloatWindow = checked)
                            // Unlike the switch above, this one stores the flag first and then
                            // asks for notification permission; usage-stat permission is not
                            // requested here.
                            if (!isNotificationState) {
                                requiredPermission(activity, notificationState)
                            }
                            if (checked) {
                                requiredPermission(activity, canDrawOverlaysState)
                            }
                        },
                )

                // The threshold menu depends only on the stored flag, so it shows even while
                // overlay permission is missing.
                if (store.enableCountDownAbFloatWindow) {
                    // The stored countdownThresholdMinutes is passed to findOption over
                    // allSubObject, and the result becomes the menu's content.
                    val countdownThresholdSelect =
                        CountdownThresholdOption.allSubObject.findOption(
                            store.countdownThresholdMinutes,
                        )
                    TextMenu(
                        title = "倒计时提醒时间",
                        content = countdownThresholdSelect,
                        onSelectChanged = OptionLambda<Unit>(2),
                    )
                }
                SettingItem(
                    title = "白名单应用",
                    subtitle = "不受设备锁屏、专注等限制",
                    onClick = {
                        appScope.launchTry {
                            // With package-query permission already granted, the user goes
                            // straight to the screen; otherwise an explanation dialog comes first,
                            // then the permission request, then navigation.
                            if (canQueryPkg) {
                                navController.navigate("app_notify")
                                return@launchTry
                            }
                            activity.mainVm.dialogFlow.waitResult(
                                title = "应用列表权限",
                                msg = "展示应用列表需要应用列表权限",
                                okBtnText = "确定",
                                showCancelBtn = true,
                            )
                            requiredPermission(activity, canQueryPkgState)
                            navController.navigate("app_notify")
                        }
                    },
                )
                Subtitle(text = "设置")

                TextSwitch(
                    title = "后台隐藏",
                    subTitle = "在[最近任务]中隐藏本应用,防止被划掉",
                    checked = store.excludeFromRecents,
                    onCheckedChange = BooleanStateLambda(storeState, 1),
                )

                // Turning on does not touch the store; only the set-password dialog's onComplete
                // enables privacy mode. Turning off asks for the current password, and only when
                // privacy mode is stored as on.
                TextSwitch(
                    title = "隐私模式",
                    subTitle = "打开本应用需要输入密码",
                    checked = store.enablePassword,
                    onCheckedChange = { checked ->
                        if (checked) {
                            setPasswordDialog = true
                        } else {
                            if (store.enablePassword) {
                                inputPasswordDialog = true
                            }
                        }
                    },
                )

                Subtitle(text = "显示")

                SettingItem(
                    title = "主题设置",
                    subtitle = "自定义主题颜色和深浅模式",
                    onClick = NavAction(navController, 1),
                )

                SettingItem(
                    title = "底部导航栏设置",
                    subtitle = "自定义底部导航栏的顺序和显示",
                    onClick = NavAction(navController, 2),
                )
                Subtitle(text = "其他")

                SettingItem(
                    title = "使用指南",
                    subtitle = "权限检测/教程",
                    onClick = NavAction(navController, 3),
                )

                SettingItem(
                    title = "更新计划",
                    subtitle = "一些更新计划",
                    onClick = PairedAction(2, activity, navController),
                )

                SettingItem(
                    title = "关于",
                    subtitle = "版本/隐私政策/建议",
                    onClick = NavAction(navController, 4),
                )
            }

            if (setPasswordDialog) {
                // onComplete writes enablePassword and the new password in one copy, then closes
                // this dialog.
                PasswordSettingDialog(
                    dialogTitle = 0,
                    onComplete = { password ->
                        storeFlow.value = store.copy(enablePassword = true, password = password)
                        setPasswordDialog = false
                    },
                    onConfirm = SingletonAccessor(1),
                    onDismissRequest = StateAction(setPasswordDialogState, 0),
                )
            }
            if (inputPasswordDialog) {
                // The stored password is handed to the input dialog as passwordValue.
                val passwordValue = store.password
                PasswordSettingDialog(
                    dialogTitle = 1,
                    passwordValue = passwordValue,
                    onComplete = OptionLambda<Unit>(1),
                    onConfirm = PairedAction(3, storeState, inputPasswordDialogState),
                    onDismissRequest = StateAction(inputPasswordDialogState, 1),
                )
            }
            // Ask whether local records not yet synced should be uploaded
            if (showSyncDialog.value) {
                // The confirm button and both dismiss buttons all receive userViewModel and
                // showSyncDialog, differing only in the index passed to UserStateAction.
                AlertDialog(
                    onDismissRequest = StateAction(showSyncDialog, 2),
                    confirmButton = {
                        Button(
                            onClick = UserStateAction(userViewModel, showSyncDialog, 2),
                        ) {
                            Text(text = "同步到云端")
                        }
                    },
                    dismissButton = {
                        Row {
                            Button(
                                onClick = UserStateAction(userViewModel, showSyncDialog, 0),
                            ) {
                                Text(text = "退出登录")
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            Button(
                                onClick = UserStateAction(userViewModel, showSyncDialog, 1),
                            ) {
                                Text(text = "暂不同步")
                            }
                        }
                    },
                    title = { Text(text = "数据同步") },
                    text = {
                        val localRecordCount = syncDialogData.value?.first ?: 0
                        val localCategoryCount = syncDialogData.value?.second ?: 0
                        Text(
                            text = "检测到本地有 ${localRecordCount}条专注记录和 ${localCategoryCount}个专注分类未同步，请选择操作：",
                        )
                    },
                )
            }
        },
    )
}

/** 倒计时悬浮窗's 说明: the three kinds of countdown. */
internal fun showCountdownInfoDialog(activity: MainActivity) {
    // This runs on appScope, so the dialog outlives this screen's composition; the awaited result
    // is not used.
    appScope.launchTry {
        activity.mainVm.dialogFlow.waitResult(
            title = "倒计时总共为三种",
            msg = "1.应用限制倒计时\n2.设备使用时长或者时段倒计时\n3.设备连续使用限制倒计时\n\n注意:2和3使用的是同一个计时器（⏳图标），两者冲突时，倒计时会交替展示",
            okBtnText = "确定",
            showCancelBtn = true,
        )
    }
}

/**
 * update applies the copy to the flow's current value, so a concurrent write is not overwritten
 * with stale settings.
 */
internal fun updateCountdownThreshold(option: Option<*>) {
    storeFlow.update {
        it.copy(
            countdownThresholdMinutes =
                (option.value as Number).toInt(),
        )
    }
}

internal fun setExcludeFromRecents(store: State<AppSettings>, checked: Boolean) {
    // store.value is read when the call runs, so the copy is based on the settings current at that
    // moment.
    storeFlow.value = store.value.copy(excludeFromRecents = checked)
}

/** The stored password was entered: privacy mode goes off and the dialog closes. */
internal fun disablePassword(store: State<AppSettings>, inputPasswordDialog: MutableState<Boolean>) {
    // Privacy mode is turned off before the dialog flag is cleared; the stored password field is
    // left as it was.
    storeFlow.value = store.value.copy(enablePassword = false)
    inputPasswordDialog.value = false
}

internal fun openUpdatePlan(activity: MainActivity) {
    // The URL comes from the update_url string resource read through appContext, and the second
    // argument is the page title.
    activity.openBrowser(
        appContext.getString(R.string.update_url),
        "更新计划",
    )
}

/**
 * The preview calls the real screen, which needs a MainActivity context and the shared settings
 * and permission flows.
 */
@Preview
@Composable
private fun SettingsScreenPreview() {
    SettingsScreen()
}
