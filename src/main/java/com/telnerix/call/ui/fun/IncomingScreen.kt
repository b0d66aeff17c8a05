/*
 * Lets the user configure how incoming calls are announced, reading and writing every setting in
 * SharedStateHolder.state.reportNumberConfig. The screen collects the shared state and two
 * permission flows, and is redrawn whenever any of them changes. Each control writes a new copy of
 * the state from a coroutine started through launchAsFn in the main activity's view model scope.
 * The master switch first shows explanation dialogs and requests the notification-listener and
 * call permissions. The other options appear only while that switch is stored as on, and the
 * repeat-count menu hands its selection to IncomingOptionCallback.
 */
package com.telnerix.call.ui.`fun`

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope

import com.telnerix.call.permission.canCallState
import com.telnerix.call.permission.notificationListenerState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.TextMenu
import com.telnerix.call.ui.common.TextSwitch
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.utils.IncomingCallTimesOption
import com.telnerix.call.utils.Option
import com.telnerix.call.utils.findOption
import com.telnerix.call.utils.launchAsFn

@Composable
fun IncomingScreen(onNavigateBack: () -> Unit) {
    // The screen reads through this snapshot, but every handler below reads and writes
    // SharedStateHolder.state.value directly, so each update starts from the latest state rather
    // than from the one captured when the screen was drawn.
    val state by SharedStateHolder.state.collectAsState()
    val canCall by canCallState.stateFlow.collectAsState()
    val canNL by notificationListenerState.stateFlow.collectAsState()
    // The screen must be hosted by MainActivity; in any other context this cast throws
    // ClassCastException.
    val activity = LocalContext.current as MainActivity
    val vm = activity.mainVm
    Scaffold(
        topBar = {
            TopAppBar(
                title = IncomingScreenComposables.lambda1,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = IncomingScreenComposables.lambda2)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This master switch is the only control here that checks permissions before it stores
            // its value.
            TextSwitch(
                title = "来电报号",
                subTitle = "来电话时播报名字或号码",
                checked = state.reportNumberConfig.enableReportPhoneNumber,
                onCheckedChange = vm.viewModelScope.launchAsFn { on ->
                    var checked = on
                    // Ask for the missing permissions before turning the feature on
                    if (checked) {
                        // canNL and canCall are the values from the composition that built this
                        // handler, so a permission that is already granted skips both its dialog
                        // and its request.
                        if (!canNL) {
                            // The explanation is shown before the system request, so the user sees
                            // why the permission is needed before the prompt appears.
                            activity.mainVm.dialogFlow.waitResult(
                                "通知内容权限",
                                "授予通知内容权限，获取更好的体验",
                                "确定",
                                dismissible = false
                            )
                            // The switch value now becomes the outcome of the request, so a denied
                            // listener permission turns it back to false.
                            checked = activity.requiredPermission(notificationListenerState)
                        }
                        if (!canCall) {
                            activity.mainVm.dialogFlow.waitResult(
                                "权限申请",
                                """
                                    1. 授予电话状态权限，以便知道来电话/挂电话
                                    2.通话记录权限，以便播报号码
                                    3.联系人权限，以便播报联系人名字
                                """.trimIndent(),
                                "确定",
                                dismissible = false
                            )
                            // The && keeps an earlier denial. For example, if the listener request
                            // returned false and the call request returns true, the result is
                            // false && true = false, and the feature stays off.
                            checked = activity.requiredPermission(canCallState) && checked
                        }
                    }
                    // Runs only after the dialogs and permission requests above have returned, and
                    // stores checked only when the permissions were granted. Each copy keeps the
                    // other fields of the state and of reportNumberConfig.
                    SharedStateHolder.state.value = SharedStateHolder.state.value.copy(
                        reportNumberConfig = SharedStateHolder.state.value.reportNumberConfig.copy(
                            enableReportPhoneNumber = checked
                        )
                    )
                }
            )
            // These sub-options are hidden while announcing is off, but their stored values are
            // kept, so they come back unchanged when it is turned on again.
            if (state.reportNumberConfig.enableReportPhoneNumber) {
                // Unlike the master switch, each sub-switch writes only its own field, with no
                // permission check.
                TextSwitch(
                    title = "只报名字",
                    subTitle = "默认名字+号码",
                    checked = state.reportNumberConfig.enableReportPhoneNumberName,
                    onCheckedChange = vm.viewModelScope.launchAsFn { checked ->
                        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(
                            reportNumberConfig = SharedStateHolder.state.value.reportNumberConfig.copy(
                                enableReportPhoneNumberName = checked
                            )
                        )
                    }
                )
                TextSwitch(
                    title = "报归属地",
                    subTitle = "根据系统获取归属地，不保证获取成功",
                    checked = state.reportNumberConfig.enableReportPhoneNumberLocation,
                    onCheckedChange = vm.viewModelScope.launchAsFn { checked ->
                        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(
                            reportNumberConfig = SharedStateHolder.state.value.reportNumberConfig.copy(
                                enableReportPhoneNumberLocation = checked
                            )
                        )
                    }
                )
                TextSwitch(
                    title = "来电闪光灯",
                    subTitle = "来电话时开启闪光",
                    checked = state.reportNumberConfig.enableFlash,
                    onCheckedChange = vm.viewModelScope.launchAsFn { checked ->
                        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(
                            reportNumberConfig = SharedStateHolder.state.value.reportNumberConfig.copy(
                                enableFlash = checked
                            )
                        )
                    }
                )

                // The menu shows the entry of IncomingCallTimesOption.allSubObject that findOption
                // picks for the stored incomingCallTimesOption count.
                TextMenu(
                    title = "报几遍",
                    content = IncomingCallTimesOption.allSubObject.findOption(
                        state.reportNumberConfig.incomingCallTimesOption
                    ),
                    onSelectChanged = IncomingOptionCallback()
                )
            }
        }
    }
}

/** 报几遍: stores the chosen option's count (IncomingOptionCallback). */
fun selectIncomingCallTimes(option: Option<*>) {
    // The option's value is cast to Int, so an option holding any other type throws
    // ClassCastException here. The nested copy changes only incomingCallTimesOption and keeps
    // every other setting.
    SharedStateHolder.state.value = SharedStateHolder.state.value.copy(
        reportNumberConfig = SharedStateHolder.state.value.reportNumberConfig.copy(
            incomingCallTimesOption = option.value as Int
        )
    )
}
