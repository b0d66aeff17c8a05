/*
 * Drives the feature screens in this package inside a running MainActivity under Robolectric,
 * clicking their rows by visible label and then reading the settings they wrote straight from
 * SharedStateHolder.state. Each test starts from a fresh AppSettings, and show swaps the
 * activity's content for one screen, so that screen's back callback sets the back flag. The
 * bluetooth and incoming-call screens are first tried without their prerequisite, and the switch
 * must stay off. The test then grants the permission or enables the notification listener,
 * refreshes the matching PermissionState and clicks again. The time screen ends by checking the
 * spoken test announcement.
 */
package com.telnerix.call.ui.`fun`

import android.Manifest
import android.content.ComponentName
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.telnerix.call.AccessibilityState
import com.telnerix.call.lastSpoken
import com.telnerix.call.permission.AuthDialog
import com.telnerix.call.permission.PermissionState
import com.telnerix.call.permission.bluetoothState
import com.telnerix.call.permission.canCallState
import com.telnerix.call.permission.notificationListenerState
import com.telnerix.call.service.CallNotificationListenerService
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.ReportBatteryConfig
import com.telnerix.call.store.ReportNumberConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.theme.ZxCallTheme
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.BuildDialog
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.TTS
import com.telnerix.call.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each screen composes in MainActivity and its switches write the settings the receivers read. */
@RunWith(RobolectricTestRunner::class)
class FunScreensTest {
    /**
     * The rule launches MainActivity before each test, and show reuses that activity's mainVm for
     * the dialog flows.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app get() = AccessibilityState.app
    /**
     * A getter, so each assertion reads the state as it is now; a value captured once would miss
     * writes made by clicks after the screen was shown.
     */
    private val settings get() = SharedStateHolder.state.value
    /**
     * Only the callback that show hands to the screen sets this to true, so it proves the screen's
     * back action reached its caller.
     */
    private var back = false

    @Before
    fun setUp() {
        // The expected configs below name only the fields the clicks change, so every other field
        // must start at its AppSettings default.
        SharedStateHolder.state.value = AppSettings()
    }

    /**
     * The screen receives a back callback. Its content replaces the activity's own, keeping only
     * the two dialogs driven by mainVm, so permission and confirm dialogs that the screen posts
     * still render.
     */
    private fun show(screen: @Composable (() -> Unit) -> Unit) {
        val vm = rule.activity.mainVm
        rule.runOnUiThread {
            // The start-up requests of MainActivity's own content are left unanswered.
            vm.authReasonFlow.value = null
            vm.dialogFlow.value = null
            rule.activity.setContent {
                ZxCallTheme {
                    screen { back = true }
                    // Both dialogs read flows that were just cleared, so a dialog shows only when
                    // the screen under test posts one.
                    AuthDialog(vm.authReasonFlow)
                    BuildDialog(vm.dialogFlow)
                }
            }
        }
        // Without this wait the first click could search a tree that the new content has not yet
        // replaced.
        rule.waitForIdle()
    }

    private fun click(text: String) {
        // Matching only clickable nodes skips plain labels that carry the same text; onNode still
        // fails if more than one clickable node matches.
        rule.onNode(hasText(text) and hasClickAction()).performClick()
        rule.waitForIdle()
    }

    /** A row of the screen's scrolling column, scrolled into view first. */
    private fun tap(text: String) {
        rule.onNode(hasText(text) and hasClickAction()).performScrollTo()
        click(text)
    }

    private fun grant(state: PermissionState, vararg permissions: String) {
        // The grant goes to Robolectric's shadow application, and updateAndGet makes the
        // PermissionState re-read it so screens that observe it recompose.
        shadowOf(app).grantPermissions(*permissions)
        state.updateAndGet()
    }

    @Test
    fun battery() {
        show { BatteryScreen(onNavigateBack = it) }
        // All four switches start off, so one tap each turns them on.
        listOf("电源状态播报", "充满电播报", "启用低电量提醒", "电池温度播报").forEach(::tap)
        // Opens the interval chooser; picking 20% is stored as batteryThresholdOption = 20.
        click("电量播报间隔")
        click("20%")
        assertEquals(
            ReportBatteryConfig(
                enableBatterySwitch = true, enableBatteryTemperature = true, enableChargingFull = true,
                batteryThresholdOption = 20, enableLowBattery = true,
            ),
            settings.reportBatteryConfig,
        )
        // The top bar's back arrow is found by its content description, and its click must reach
        // the callback that show passed in.
        rule.onNodeWithContentDescription("返回").performClick()
        assertTrue(back)
    }

    @Test
    fun wifi() {
        show { WifiScreen(onNavigateBack = it) }
        click("Wifi状态")
        click("Wifi连接状态")
        // Pairing the two flags lets one assertion cover both switches.
        assertEquals(true to true, settings.enableWifiSwitch to settings.enableWifiConnect)
    }

    @Test
    fun bluetoothStaysOffWhenThePermissionIsRefused() {
        show { BluetoothScreen(onNavigateBack = it) }
        // Without BLUETOOTH_CONNECT the switch raises dialogs; answering 确定 and then 取消 must leave
        // it off.
        click("蓝牙状态")
        click("确定")
        click("取消")
        assertEquals(false, settings.enableBluetoothSwitch)

        grant(bluetoothState, Manifest.permission.BLUETOOTH_CONNECT)
        // Lets the screen recompose with the granted state before the switch is tried again.
        rule.waitForIdle()
        click("蓝牙状态")
        click("蓝牙连接状态")
        assertEquals(true to true, settings.enableBluetoothSwitch to settings.enableBluetoothConnect)
    }

    @Test
    fun incoming() {
        // The call permissions are granted up front, so the first attempt is held back only by the
        // notification listener requirement.
        grant(canCallState, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)
        show { IncomingScreen(onNavigateBack = it) }
        click("来电报号")
        click("确定")
        click("取消")
        assertEquals(false, settings.reportNumberConfig.enableReportPhoneNumber)

        // The listener service's flattened component name is written into the secure setting that
        // lists enabled listeners, and notificationListenerState then re-reads it.
        val listener = ComponentName(app, CallNotificationListenerService::class.java).flattenToString()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", listener)
        notificationListenerState.updateAndGet()
        rule.waitForIdle()
        click("来电报号")
        // 只报名字 sets enableReportPhoneNumberName, 来电闪光灯 sets enableFlash, and choosing 2遍 under 报几遍
        // gives incomingCallTimesOption = 2.
        click("只报名字")
        click("来电闪光灯")
        click("报几遍")
        click("2遍")
        assertEquals(
            ReportNumberConfig(enableReportPhoneNumber = true, enableReportPhoneNumberName = true, enableFlash = true, incomingCallTimesOption = 2),
            settings.reportNumberConfig,
        )
    }

    @Test
    fun reportTime() {
        // The token and a cleared speech engine are set before the screen is composed, because the
        // last step checks what was spoken.
        MMKVUtil.token = "token"
        TTS.instance.clearTTS()
        show { ReportTimeScreen(onNavigateBack = it) }
        listOf("报时开关", "十二小时制", "报日期", "农历", "报周几", "电量低停止报时").forEach(::tap)
        tap("报时间隔")
        // One upward swipe on the wheel showing 30 moves the pick above 30. The check below
        // accepts anything in 31..60 rather than one exact step.
        rule.onNodeWithText("30").performTouchInput { swipeUp() }
        click("确定")
        val config = settings.reportTimeConfig
        // The six switches are compared as one list, in the order they were tapped.
        assertEquals(listOf(true, true, true, true, true, true), with(config) {
            listOf(enableReportSwitch, twelveHour, reportDateSwitch, reportLunar, reportWeek, enableStopReportWhenBatteryLow)
        })
        assertTrue(config.reportInterval in 31..60)

        tap("测试播报")
        // With the date and lunar switches on, the announcement is expected to begin with 现在是农历.
        // Speech arrives asynchronously, so the check polls.
        waitUntil { lastSpoken()?.startsWith("现在是农历") == true }
    }
}
