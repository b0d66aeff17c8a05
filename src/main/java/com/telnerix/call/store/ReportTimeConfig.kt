/*
 * Immutable kotlinx-serializable report settings: every switch defaults off, the interval defaults
 * to 30, and all seven weekdays are allowed.
 */
package com.telnerix.call.store

import java.time.DayOfWeek
import kotlinx.serialization.Serializable

/**
 * Because every property has a default, a no-argument call yields this baseline, and copy changes
 * single fields.
 */
@Serializable
data class ReportTimeConfig(
    val enableReportSwitch: Boolean = false,
    val enableStopReportWhenBatteryLow: Boolean = false,
    val twelveHour: Boolean = false,
    val reportDateSwitch: Boolean = false,
    val reportLunar: Boolean = false,
    val reportWeek: Boolean = false,
    val reportInterval: Int = 30,
    val allowedDays: Set<DayOfWeek> = DayOfWeek.entries.toSet(),
    val enableReportTodayWeather: Boolean = false,
    val enableReportTomorrowWeather: Boolean = false
)
