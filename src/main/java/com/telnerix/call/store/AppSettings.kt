/*
 * Holds the app's persisted settings as one immutable, serializable value covering report
 * schedules, service and float-window switches, speech audio levels, password lock, Bluetooth and
 * Wi-Fi toggles, and display preferences. Nested config objects group the related report, theme
 * and navigation-bar settings. Because it is a data class, a change is made with copy(), which
 * yields a new snapshot instead of mutating shared state.
 */
package com.telnerix.call.store

import com.telnerix.call.db.model.TimeRange
import com.telnerix.call.theme.ThemeConfig
import com.telnerix.call.utils.AudioConflictOption
import com.telnerix.call.utils.AudioTypeOption
import com.telnerix.call.utils.CountdownThresholdOption
import com.telnerix.call.utils.FontSizeOption
import com.telnerix.call.utils.UpdateChannelOption
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional: stored data
 * that lacks a field decodes with that field's default, and AppSettings() alone gives a complete
 * first-run state. The default report range runs from 00:00 to 23:59 on all seven DayOfWeek
 * entries. Option fields keep an Int made from the chosen option's value via toInt(). installTime
 * defaults to System.currentTimeMillis() at construction, so an instance built or decoded without
 * that field gets the current time, not a fixed value. volume, speechSpeed and pitch each start at
 * 50.
 */
@Serializable
data class AppSettings(
    val reportTimeRanges: List<TimeRange> = listOf<TimeRange>(
        TimeRange(
            startTime = LocalTime.of(0, 0),
            endTime = LocalTime.of(23, 59),
            allowedDays = DayOfWeek.entries.toSet()
        )
    ),
    val agreePrivacy: Boolean = false,
    val hasHuaWeiNotifyTips: Boolean = false,
    val hasHuaWeiAgreeNotify: Boolean = false,
    val autoCheckAppUpdate: Boolean = false,
    val enableService: Boolean = false,
    val enableFocusEnforceMode: Boolean = true,
    val enableAbFloatWindow: Boolean = true,

    val enableCountDownAbFloatWindow: Boolean = false,

    val enableCountUpAbFloatWindow: Boolean = false,
    val enableFingerprint: Boolean = false,
    val audioTypeOption: Int = AudioTypeOption.Media.value.toInt(),
    val audioConflictOption: Int = AudioConflictOption.None.value.toInt(),
    val volume: Int = 50,
    val speechSpeed: Int = 50,
    val pitch: Int = 50,
    val enableReport: Boolean = true,
    val installTime: Long = System.currentTimeMillis(),

    val reportNumberConfig: ReportNumberConfig = ReportNumberConfig(),

    val enableBluetoothSwitch: Boolean = false,

    val enableBluetoothConnect: Boolean = false,

    val enableWifiSwitch: Boolean = false,

    val enableWifiConnect: Boolean = false,

    val enableWeather: Boolean = false,

    val reportSettingConfig: ReportSettingConfig = ReportSettingConfig(),

    val reportTimeConfig: ReportTimeConfig = ReportTimeConfig(),

    val reportBatteryConfig: ReportBatteryConfig = ReportBatteryConfig(),

    /**
     * Is password enabled.
     */
    val enablePassword: Boolean = false,

    /**
     * 文本明文方式，保存密码
     */
    val password: String = "",

    /**
     * 倒计时阈值选项
     */
    val countdownThresholdMinutes: Int = CountdownThresholdOption.Min10.value.toInt(),

    val enableStatusService: Boolean = true,

    /**
     * 背景音乐选择 index
     */
    val backgroundMusicSelectIndex: Int = 0,

    /**
     * indicating which page to show.
     */
    val pageIndex: Int = 0,

    val excludeFromRecents: Boolean = false,

    val uploadMessage: Boolean = true,

    val showTip: Boolean = true,

    val uploadMessagePostTime: Long = 0,

    val lastFilterWord: String = "",

    val log2FileSwitch: Boolean = false,

    val enableAntiUninstall: Boolean = false,

    val enableForbidInstall: Boolean = false,

    val keepScreenOn: Boolean = false,

    val endPlayRing: Boolean = false,

    val endPlayVibrate: Boolean = false,

    val fontSizeOption: Int = FontSizeOption.Default.value.toInt(),

    val updateChannelOption: Int = UpdateChannelOption.Stable.value.toInt(),

    val themeConfig: ThemeConfig = ThemeConfig(),

    val navBarConfig: NavBarConfig = NavBarConfig()
)
