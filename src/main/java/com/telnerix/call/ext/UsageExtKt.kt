/*
 * Counts device unlocks for a calendar day by scanning Android usage events for `KEYGUARD_HIDDEN`
 * entries. Day bounds are taken in the system time zone. Below API level P both counters return 0,
 * and the maximum continuous usage time is a constant 0.
 */
package com.telnerix.call.ext

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build

import com.telnerix.call.AccessibilityState

import java.time.LocalDate
import java.time.ZoneId

/**
 * 获取指定日期的最长持续使用时长
 * @return 目前始终返回 0
 */
fun LocalDate.getMaxContinuousUsageTime(): Long {
    return 0
}

/**
 * 获取指定日期的解锁次数
 * @return 返回该日期的解锁总次数
 */
fun LocalDate.getUnlockCount(): Int {
    val usageStatsManager =
        AccessibilityState.app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    var count = 0

    // `KEYGUARD_HIDDEN` exists only from API 28 (P), which is why older devices skip the query.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // 构建查询事件的时间范围：从当天开始到次日的开始
        val eventStats = usageStatsManager.queryEvents(
            this.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            this.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        )
        // A single `Event` is reused; each `getNextEvent` call overwrites its fields before the
        // type check.
        val event = UsageEvents.Event()
        // 遍历所有事件，统计解除锁定的次数
        while (eventStats.hasNextEvent()) {
            eventStats.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.KEYGUARD_HIDDEN) {
                count++
            }
        }
    }
    return count
}

/**
 * 获取指定日期的前一天解锁次数
 * @return 返回前一天的解锁总次数
 */
fun LocalDate.getYesterdayUnlockCount(): Int {
    var count = 0
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val usageStatsManager =
            AccessibilityState.app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // 构建查询事件的时间范围：从当天的前一天开始到当前日期的开始
        val eventStats = usageStatsManager.queryEvents(
            this.minusDays(1).atStartOfDay(ZoneId.systemDefault())
                .toInstant().toEpochMilli(), // 从当天的前一天开始
            this.atStartOfDay(ZoneId.systemDefault())
                .toInstant().toEpochMilli() // 到当天开始
        )
        val event = UsageEvents.Event()
        // 遍历所有事件，统计解除锁定的次数
        while (eventStats.hasNextEvent()) {
            eventStats.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.KEYGUARD_HIDDEN) {
                count++
            }
        }
    }
    return count
}
