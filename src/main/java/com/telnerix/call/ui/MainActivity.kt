/*
 * Hosts the app's Compose screen and wires process-wide reactions to permission and settings
 * state. On its first creation in a process, onCreate starts three appScope collectors. One starts
 * ManageService when notification permission allows it, and on RomUtils.isHuawei() devices only
 * after the tip has been answered with consent. One toggles the notification listener service, and
 * one applies the excludeFromRecents setting to the app's tasks. The composed content asks for
 * notification permission, shows dialogs driven by MainViewModel flows, the privacy splash, the
 * navigation host and a stop-speech button, while lifecycle callbacks track visibility and show
 * the password dialog after a long enough pause.
 */
package com.telnerix.call.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.dp
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import com.blankj.utilcode.util.RomUtils
import com.telnerix.call.R
import com.telnerix.call.appContext
import com.telnerix.call.appScope
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.ext.loge
import com.telnerix.call.ext.map
import com.telnerix.call.permission.AuthDialog
import com.telnerix.call.permission.canCallState
import com.telnerix.call.permission.notificationListenerState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.receive.ScreenStateReceiver
import com.telnerix.call.service.CallNotificationListenerService
import com.telnerix.call.service.ManageService
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.theme.ZxCallTheme
import com.telnerix.call.ui.common.BuildDialog
import com.telnerix.call.ui.common.PasswordSettingDialog
import com.telnerix.call.ui.common.updateDialogOptions
import com.telnerix.call.utils.SpeakBean
import com.telnerix.call.utils.TTS
import com.telnerix.call.utils.launchAsFn
import com.telnerix.call.utils.update.UpdateDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navhost.NavHostContent

/**
 * 主界面
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    val TAG = "MainActivity"

    /**
     * Obtained through viewModels, so the dialog, auth and password flows outlive configuration
     * changes, while the composables below collect them again.
     */
    val mainVm by viewModels<MainViewModel>()

    private companion object {
        // The app-scope collectors below outlive the activity, so they are started once per process.
        var collectorsStarted = false
    }

    /**
     * Sets up the window, starts the process-wide collectors once, composes the UI and replaces
     * back handling; the window calls come before super.onCreate and setContent comes after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the AndroidX splash screen API
        // expects.
        installSplashScreen()
        enableEdgeToEdge()
        fixTransparentNavigationBar(this)
        // Lets content draw behind the system bars, so insets must be handled by the composables
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        isDebugInspectorInfoEnabled = true
        TTS.instance.speak(SpeakBean())
        // The flag is read and set before anything is launched, so an activity recreated in the
        // same process sees true and starts none of the three collectors again.
        val startCollectors = !collectorsStarted
        collectorsStarted = true
        if (startCollectors) appScope.launch {
            // The lambda only causes side effects, so a bare collect() keeps the combined flow
            // alive in appScope. When RomUtils.isHuawei() is true, auto start also needs the tip to have been
            // answered and agreed. Otherwise the notification permission alone is enough.
            combine(notificationState.stateFlow, SharedStateHolder.state) { granted, settings ->
                if (RomUtils.isHuawei()) {
                    // Re-evaluated on every emission of either flow; for example, granted true
                    // with hasHuaWeiAgreeNotify false does nothing until the user agrees and the
                    // settings flow emits again.
                    if (settings.hasHuaWeiNotifyTips && settings.hasHuaWeiAgreeNotify && granted) {
                        ManageService.autoStart()
                    }
                } else if (granted) {
                    ManageService.autoStart()
                }
            }.collect()
        }
        if (startCollectors) appScope.launch {
            // Runs on each change of either permission state, and toggles the listener service
            // only when the listener state is true.
            combine(canCallState.stateFlow, notificationListenerState.stateFlow) { canCall, isNotificationListenerStat ->
                loge("canCall: $canCall, isNotificationListenerStat: $isNotificationListenerStat", TAG)
                if (isNotificationListenerStat) {
                    CallNotificationListenerService.toggleNotificationListenerService()
                }
            }.collect()
        }
        if (startCollectors) appScope.launch {
            // Only the excludeFromRecents field is followed, and each value is applied to every
            // task that ActivityManager.appTasks returns for this app, so a settings change takes
            // effect without a restart.
            SharedStateHolder.state.map(this) { it.excludeFromRecents }
                .collect { exclude ->
                    val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    activityManager.appTasks.forEach { task ->
                        task?.setExcludeFromRecents(exclude)
                    }
                }
        }

        setContent {
            loge("savedInstanceState:$savedInstanceState")
            loge("setContent")
            val notificationAuth by notificationState.stateFlow.collectAsState()
            val settings by SharedStateHolder.state.collectAsState()
            when {
                //未勾选不再提示，就展示通知弹窗
                RomUtils.isHuawei() && !settings.hasHuaWeiNotifyTips -> {
                    // Both buttons set hasHuaWeiNotifyTips to true, so this branch stops matching
                    // and the tip is not built again. Only agreeing enables
                    // hasHuaWeiAgreeNotify.
                    mainVm.viewModelScope.launchAsFn {
                        // The options go into dialogFlow, which BuildDialog renders further down
                        // inside the Box.
                        mainVm.dialogFlow.updateDialogOptions(
                            title = "提示",
                            msg = getString(R.string.notify_tips),
                            confirmText = "同意",
                            onConfirm = {
                                SharedStateHolder.state.update {
                                    // These are two separate updates, so a collector may briefly
                                    // see the tip answered while agreement is still false; this
                                    // only delays autoStart until the second update lands.
                                    it.copy(hasHuaWeiNotifyTips = true)
                                }
                                SharedStateHolder.state.update {
                                    it.copy(hasHuaWeiAgreeNotify = true)
                                }
                            },
                            dismissText = "拒绝",
                            onDismiss = {
                                SharedStateHolder.state.update {
                                    // Refusing records the answer but clears agreement, so on this
                                    // ROM neither autoStart nor the permission request below goes
                                    // ahead.
                                    it.copy(hasHuaWeiNotifyTips = true, hasHuaWeiAgreeNotify = false)
                                }
                            }
                        )
                    }.invoke()
                }

                else -> {
                    // With RomUtils.isHuawei() true, notification permission is requested only after the user
                    // agreed in the tip above. Otherwise it is requested whenever it is missing.
                    if (!notificationAuth) {
                        if (RomUtils.isHuawei()) {
                            // Without agreement nothing is requested, so a user who refused the
                            // tip is not asked for notification permission again.
                            if (settings.hasHuaWeiAgreeNotify) {
                                mainVm.viewModelScope.launchAsFn {
                                    requiredPermission(notificationState)
                                }.invoke()
                            }
                        } else {
                            mainVm.viewModelScope.launchAsFn {
                                requiredPermission(notificationState)
                            }.invoke()
                        }

                    }
                }
            }

            ZxCallTheme {
                val navController = rememberNavController()
                // Screens inside the nav host read the controller from LocalNavController rather
                // than receiving it as a parameter.
                CompositionLocalProvider(LocalNavController provides navController) {
                    val focusManager = LocalFocusManager.current
                    var splashShown by remember {
                        // Starts from the stored agreePrivacy, so a user who already agreed never
                        // sees the splash; the local state hides the splash at once, without
                        // waiting for the settings flow to emit.
                        mutableStateOf(SharedStateHolder.state.value.agreePrivacy)
                    }
                    val currentSettings by SharedStateHolder.state.collectAsState()
                    val verifyPasswordVisible by mainVm.verifyPasswordDialogVisibility.collectAsState()
                    val isSpeaking by TTS.isSpeakingFlow.collectAsState()
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Tapping any empty area clears focus, which dismisses the soft
                                // keyboard, and indication null means no ripple is drawn.
                                focusManager.clearFocus()
                            }
                    ) {
                        // Children drawn later sit on top, so the auth, general, update and
                        // password dialogs all overlay the navigation content.
                        NavHostContent(navController)
                        AuthDialog(mainVm.authReasonFlow)
                        BuildDialog(mainVm.dialogFlow)
                        UpdateDialog(mainVm.updateStatus)
                        // Needs both the flag that onResume sets and enablePassword; the last
                        // callback sends the task to the back instead of finishing the activity.
                        if (verifyPasswordVisible && currentSettings.enablePassword) {
                            PasswordSettingDialog(
                                1,
                                currentSettings.password,
                                {},
                                { mainVm.setVerifyPasswordDialog(false) },
                                { moveTaskToBack(true) }
                            )
                        }
                    }
                    // Drawn after the Box, so the splash covers the whole screen until its
                    // callback runs.
                    if (!splashShown) {
                        SplashScreen {
                            splashShown = true
                            SharedStateHolder.state.update {
                                it.copy(agreePrivacy = true)
                            }
                        }
                    }
                    if (RomUtils.isHuawei() && currentSettings.hasHuaWeiNotifyTips) {
                        ScreenStateReceiver.register()
                    } else {
                        ScreenStateReceiver.register()
                    }
                    // The button exists only while TTS reports speaking; the database call runs in
                    // appScope on Dispatchers.IO, so it stays off the main thread and is not tied
                    // to this composition.
                    if (isSpeaking) {
                        FloatingActionButton(
                            onClick = {
                                appScope.launch(Dispatchers.IO) {
                                    appDb.notificationRecordDao()
                                        .updateAllReadState(ReadState.READ, ReadState.UNREAD)
                                }
                                TTS.instance.stop()
                            },
                            modifier = Modifier
                                .wrapContentSize(Alignment.CenterEnd)
                                .padding(16.dp),
                            shape = CircleShape,
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = Color.White
                        ) {
                            val transition = rememberInfiniteTransition()
                            // Spins the stop icon while speech is playing
                            val rotation by if (isSpeaking) {
                                // Goes from 0 to 360 degrees over 2000 ms with linear easing and
                                // then restarts, which is one full turn every 2 s at constant
                                // speed.
                                transition.animateFloat(
                                    0f,
                                    360f,
                                    infiniteRepeatable(
                                        tween(2000, easing = LinearEasing),
                                        RepeatMode.Restart
                                    )
                                )
                            } else {
                                remember { mutableStateOf(0f) }
                            }
                            Icon(Icons.Filled.Stop, "停止播报", Modifier.rotate(rotation))
                        }
                    }
                }
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so the extra is checked once when this content first
                    // composes; launchSingleTop stops a second notify_history entry from being
                    // pushed onto the back stack.
                    if (intent.getBooleanExtra("open_history", false)) {
                        navController.navigate("notify_history", navOptions {
                            launchSingleTop = true
                            restoreState = true
                        })
                    }
                }
                // Builds older than 360 days show an update dialog that closes the app
                LaunchedEffect(1765289665769L) {
                    // 31104000000 ms equals 360 × 24 × 3600 × 1000. Both confirming and dismissing
                    // the dialog call finish().
                    if (1765289665769L < System.currentTimeMillis() - 31104000000L) {
                        mainVm.dialogFlow.updateDialogOptions(
                            title = "提示",
                            msg = "需要更新当前版本，请更新(客服QQ:100000000,微信:example_service)。",
                            onConfirm = { finish() },
                            dismissText = "",
                            onDismissRequest = { finish() }
                        )
                    }
                }
            }
        }
        // The callback is tied to this activity's lifecycle, and back sends the task to the
        // background, so the activity and its screen state are kept alive.
        onBackPressedDispatcher.addCallback(
            this, // lifecycle owner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // To back
                    moveTaskToBack(true)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call made during composition, so the receiver is released when
        // this activity is destroyed.
        ScreenStateReceiver.unregister()
        loge("onDestroy")
    }

    /**
     * Zero means this instance has not been paused yet, so a freshly created activity asks for the
     * password on its first resume when a password is enabled.
     */
    private var lastPauseTime: Long = 0

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loge("onNewIntent")
    }

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
        loge("onPause")
    }

    override fun onResume() {
        super.onResume()
        syncFixState()
        if (SharedStateHolder.state.value.enablePassword.not()) return
        val currentTimeMillis = System.currentTimeMillis()
        // Shows the password dialog when resuming more than 30000 ms after the last pause; for
        // example, a pause at t and a resume at t + 31000 gives 31000 > 30000 and shows it, while
        // a resume at t + 20000 does not.
        if (lastPauseTime == 0L || currentTimeMillis - lastPauseTime > 30 * 1000) {
            mainVm.setVerifyPasswordDialog(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each onStart adds one and the matching onStop removes one, so the value rises and falls
        // with how many instances are between start and stop.
        activityVisibleFlow.update {
            it.plus(1)
        }
    }

    override fun onStop() {
        super.onStop()
        activityVisibleFlow.update {
            it.minus(1)
        }
    }

}
