/*
 * Shows whether each of four grants the announcer relies on is in place, with a way to request
 * each one, then the keep-alive guide, a log-to-file switch and log sharing. Grant states arrive
 * as StateFlows, three permission states plus A11yService.isRunning, and are collected so the text
 * and the red colouring follow them live. Three requests run activity.requiredPermission on the
 * main view model's scope, while the accessibility item opens the system settings directly. The
 * log switch writes log2FileSwitch into SharedStateHolder, and shareLogFile sends the newest file
 * from LogUtils' log directory.
 */
package com.telnerix.call.ui.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.telnerix.call.R
import com.telnerix.call.ext.openA11ySettings
import com.telnerix.call.ext.openBrowser
import com.telnerix.call.ext.shareFile
import com.telnerix.call.permission.PermissionItem
import com.telnerix.call.permission.PermissionState
import com.telnerix.call.permission.ignoreBatteryOptimizationState
import com.telnerix.call.permission.notificationListenerState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.service.A11yService
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.SettingItem
import com.telnerix.call.ui.common.Subtitle
import com.telnerix.call.ui.common.TextSwitch
import com.telnerix.call.utils.toast
import java.io.File
import kotlinx.coroutines.launch

/**
 * 使用指南: the state of each permission the announcer needs, each with 去授权; the log switch and
 * log sharing, and the keep-alive guide.
 */
@Composable
fun QuestionAndPermissionScreen(activity: MainActivity, mainVm: MainViewModel, onBack: () -> Unit) {
    // The State holder is kept, not just its value, and handed to the log switch callback;
    // setLog2FileSwitch below takes such a holder and reads .value only when it is called.
    val storeState = SharedStateHolder.state.collectAsState()
    val store by storeState
    val notification by notificationState.stateFlow.collectAsState()
    val notificationListener by notificationListenerState.stateFlow.collectAsState()
    // Accessibility is judged by the service's own running flag rather than by a permission state,
    // so it shows 未授权 whenever the service is not running.
    val a11y by A11yService.isRunning.collectAsState()
    val ignoreBatteryOptimization by ignoreBatteryOptimizationState.stateFlow.collectAsState()
    // Launching on mainVm.viewModelScope lets requiredPermission suspend while asking, and the
    // coroutine is cancelled along with that view model. The trailing Unit makes the lambda return
    // Unit instead of the Job.
    val request = { state: PermissionState ->
        mainVm.viewModelScope.launch { activity.requiredPermission(state) }
        Unit
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsQuestionAndPermissionScreen.titleText,
                navigationIcon = {
                    IconButton(
                        onClick = FunctionAction(onBack, 3),
                        content = ComposableSingletonsQuestionAndPermissionScreen.backIcon,
                    )
                },
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Subtitle(text = "权限")
            // isRedText is the inverse of the grant, so only missing grants are shown in red.
            PermissionItem(
                title = "通知权限",
                description = permissionText(notification, "显示播报服务的通知"),
                isRedText = !notification,
                onRequest = { request(notificationState) },
            )
            PermissionItem(
                title = "通知使用权",
                description = permissionText(notificationListener, "读取其他应用的通知并播报"),
                isRedText = !notificationListener,
                onRequest = { request(notificationListenerState) },
            )
            // Opens accessibility settings at once, without the coroutine the other three requests
            // go through.
            PermissionItem(
                title = "无障碍服务",
                description = permissionText(a11y, "让播报服务在后台保持运行"),
                isRedText = !a11y,
                onRequest = ::openA11ySettings,
            )
            PermissionItem(
                title = "忽略电池优化",
                description = permissionText(ignoreBatteryOptimization, "防止系统省电时停止播报服务"),
                isRedText = !ignoreBatteryOptimization,
                onRequest = { request(ignoreBatteryOptimizationState) },
            )
            Subtitle(text = "其他")
            SettingItem(
                title = "后台保活设置",
                subtitle = "各品牌手机防止应用被清理的设置方法",
                onClick = ActivityAction(activity, 2),
            )
            // checked shows the stored flag; a change replaces the whole shared AppSettings with a
            // copy in which only this flag differs.
            TextSwitch(
                title = "记录日志",
                subTitle = "记录运行日志到文件, 用于排查问题",
                checked = store.log2FileSwitch,
                onCheckedChange = BooleanStateLambda(storeState, 0),
            )
            SettingItem(
                title = "分享日志",
                subtitle = "把最近的日志文件发给开发者",
                onClick = ActivityAction(activity, 3),
            )
        }
    }
}

/**
 * For example, false with 读取其他应用的通知并播报 yields 未授权: 用于读取其他应用的通知并播报.
 */
private fun permissionText(granted: Boolean, purpose: String) = (if (granted) "已授权" else "未授权") + ": 用于$purpose"

internal fun setLog2FileSwitch(store: State<AppSettings>, checked: Boolean) {
    // The new value is a copy of store's current value, not of SharedStateHolder's own value, so
    // store should be the collected shared state.
    SharedStateHolder.state.value = store.value.copy(log2FileSwitch = checked)
}

internal fun openKeepLiveUrl(activity: MainActivity) {
    // Opens the page at the keep_live_url string resource titled 后台保活设置.
    activity.openBrowser(activity.getString(R.string.keep_live_url), "后台保活设置")
}

/** Shares the newest file in LogUtils' log folder through the app's FileProvider. */
internal fun shareLogFile(activity: MainActivity) {
    // Keeps regular files only, skipping directories, and picks the greatest lastModified.
    // listFiles returns null when the directory is missing or cannot be read, and the safe calls
    // carry that through as null.
    val log = File(LogUtils.getConfig().dir).listFiles()?.filter { it.isFile }?.maxByOrNull { it.lastModified() }
    // A missing directory and a directory with no files both end here with a toast instead of a
    // share.
    if (log == null) {
        toast("暂无日志")
        return
    }
    // Hands the chosen file to shareFile under the chooser title 分享日志.
    activity.shareFile(log, "分享日志")
}
