/*
 * Checks that battery, charger, WiFi, Bluetooth and clock-tick broadcasts become records saved
 * under the app's package, which the shared MainViewModel announcer speaks and marks READ. base
 * allows reporting all day with no whitelist and leaves every system switch off; on turns them on
 * with a 20% low-battery threshold and time reporting. The first test waits for the settings
 * change to start SystemStateService, creates the service, and steps through the events with
 * expect. The second checks that nothing is saved while the switches are off. The third formats
 * one fixed moment under each ReportTimeConfig option.
 */
package com.telnerix.call.receive

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.BatteryManager
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.db.model.TimeRange
import com.telnerix.call.settle
import com.telnerix.call.spokenTexts
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.ReportBatteryConfig
import com.telnerix.call.store.ReportSettingConfig
import com.telnerix.call.store.ReportTimeConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.service.SystemStateService
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.TTS
import com.telnerix.call.utils.TimeReportUtils
import com.telnerix.call.waitUntil
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** System broadcasts become phrases saved under the app's own package and spoken by the announcer. */
@RunWith(RobolectricTestRunner::class)
class SystemStateAnnounceTest {
    private val app get() = AccessibilityState.app
    /**
     * LocalTime.MIN to MAX covers the whole day, so the test's run time never falls outside the
     * report period; the empty whitelist lets every text through.
     */
    private val base = AppSettings(
        reportTimeRanges = listOf(TimeRange(startTime = LocalTime.MIN, endTime = LocalTime.MAX)),
        reportSettingConfig = ReportSettingConfig(whitelist = emptyList()),
    )
    /**
     * Copies base, so the day range and whitelist stay, and only switches the reports on.
     */
    private val on = base.copy(
        enableWifiSwitch = true,
        enableBluetoothSwitch = true,
        reportBatteryConfig = ReportBatteryConfig(enableBatterySwitch = true, enableLowBattery = true, batteryThresholdOption = 20),
        reportTimeConfig = ReportTimeConfig(enableReportSwitch = true, reportInterval = 1),
    )

    @Before
    fun setUp() {
        // Keeps records() to this test's rows; the database is shared by all tests.
        runBlocking { appDb.clearAllTables() }
        SharedStateHolder.state.value = base
        MMKVUtil.token = "token"
        // Reading the lazy property builds the one MainViewModel on first use; later tests reuse
        // it.
        announcer
        // A fresh engine each test, so spokenTexts and its size hold only this test's phrases.
        TTS.instance.clearTTS()
    }

    @After
    fun tearDown() {
        // The receiver would otherwise go on hearing the next test's broadcasts.
        SystemStateReceiver.unregister()
        settle()
    }

    private fun send(intent: Intent) = app.sendBroadcast(intent)

    /**
     * Scale is 100, so level is already the percentage; the status is discharging unless given.
     */
    private fun battery(level: Int, status: Int = BatteryManager.BATTERY_STATUS_DISCHARGING) = send(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, status)
    )

    /**
     * All saved rows, read once through the Flow's first emission.
     */
    private fun records() = runBlocking { appDb.notificationRecordDao().getAllNotifications().first() }

    /** Sends [intent] and waits until the announcer has spoken [phrase]: its record is then READ. */
    private fun expect(phrase: String, intent: () -> Unit) {
        intent()
        // The announcer ends each phrase with the full stop 。, so the wait compares against the
        // phrase plus that mark.
        waitUntil { spokenTexts()?.lastOrNull() == "$phrase。" }
        // The row is found by exact content; once its phrase has been spoken it must already be
        // READ.
        val record = records().first { it.content == phrase }
        assertEquals(app.packageName, record.packageName)
        assertEquals(ReadState.READ, record.readState)
    }

    @Test
    fun switchedOnTheServiceRegistersTheReceiverAndEventsAreSpoken() {
        SharedStateHolder.state.value = on
        // Turning the switches on makes the app start SystemStateService; this polls until
        // Robolectric has recorded that start.
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals(SystemStateService::class.java.name, started.component?.className)
        // Robolectric does not run started services by itself, so the service is created from the
        // recorded intent.
        Robolectric.buildService(SystemStateService::class.java, started).create()

        // First reading at 50% while discharging: the level is spoken with the charger state.
        expect("当前电量50%，已断开充电器") { battery(50) }
        battery(45)
        expect("当前电量40%") { battery(40) }
        // 20 equals batteryThresholdOption, so the low-battery advice is added.
        expect("当前电量20%，电量低请充电") { battery(20) }
        battery(20)
        // Same level, but the status is now CHARGING: only the charger change is spoken.
        expect("已连接充电器") { battery(20, BatteryManager.BATTERY_STATUS_CHARGING) }
        expect("WiFi已关闭") {
            send(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED))
        }
        expect("蓝牙已开启") {
            send(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        }
        // The tick may cross a minute, so the saved time phrase is accepted if it matches the text
        // from before the send or from the check.
        val before = TimeReportUtils.timeText()
        send(Intent(Intent.ACTION_TIME_TICK))
        // Seven rows: the phrases for 50%, 40%, 20%, the charger, WiFi, Bluetooth and the time, so
        // battery(45) and the repeated battery(20) saved nothing.
        waitUntil { records().size == 7 && spokenTexts()?.size == 7 }
        assertTrue(records().first { it.content.startsWith("现在是") }.content in setOf(before, TimeReportUtils.timeText()))
    }

    @Test
    fun switchedOffNothingIsSaved() {
        // Created without an intent while base has every system switch off.
        Robolectric.buildService(SystemStateService::class.java).create()
        // A reportInterval is set but enableReportSwitch stays off, so the tick below must not
        // report the time.
        SharedStateHolder.state.value = base.copy(reportTimeConfig = ReportTimeConfig(reportInterval = 1))
        battery(50)
        send(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED))
        send(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        send(Intent(Intent.ACTION_TIME_TICK))
        // Lets any hop to an IO thread and back finish before checking that nothing was saved.
        settle()
        assertEquals(emptyList<Any>(), records())
        // Null: no engine was made after setUp's clearTTS.
        assertNull(spokenTexts())
    }

    @Test
    fun timeTextFollowsTheSwitches() {
        val at = LocalDateTime.of(2025, 3, 5, 14, 7)
        // The config goes into SharedStateHolder first, because timeText reads its switches from
        // there.
        fun text(config: ReportTimeConfig): String {
            SharedStateHolder.state.value = base.copy(reportTimeConfig = config)
            return TimeReportUtils.timeText(at)
        }
        assertEquals("现在是14点7分", text(ReportTimeConfig()))
        // twelveHour turns 14 into 2 with the afternoon marker.
        assertEquals("现在是下午2点7分", text(ReportTimeConfig(twelveHour = true)))
        assertEquals("现在是3月5日星期三14点7分", text(ReportTimeConfig(reportDateSwitch = true, reportWeek = true)))
        // reportLunar puts the lunar month and day in place of the calendar date.
        assertEquals("现在是农历二月初六14点7分", text(ReportTimeConfig(reportDateSwitch = true, reportLunar = true)))
        // Only sets twelve-hour mode; at midnight the hour then reads as 12 with the morning
        // marker and the whole-hour word instead of minutes.
        text(ReportTimeConfig(twelveHour = true))
        assertEquals("现在是上午12点整", TimeReportUtils.timeText(LocalDateTime.of(2025, 3, 5, 0, 0)))
    }

    private companion object {
        // One announcer for the class: MainViewModel's collectors live as long as the process.
        val announcer by lazy { MainViewModel() }
    }
}
