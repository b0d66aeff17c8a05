/*
 * Pairs each usage, unlock and notification count with a matching yesterday value, plus the
 * longest session.
 */
package com.telnerix.call.model

import com.telnerix.call.ext.formatHHmm

data class DailyStats(
    val totalUsageTime: Long,
    val yesterdayTotalTime: Long,
    val unlockCount: Int,
    val yesterdayUnlockCount: Int,
    val notificationCount: Int=0,
    val yesterdayNotificationCount: Int=0,
    val longestSession: Long
) {
    /**
     * Recomputed through formatHHmm on every read; nothing is cached.
     */
    val totalUsageTimeS : String
    get() = totalUsageTime.formatHHmm()
}
