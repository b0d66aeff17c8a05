package com.telnerix.call.model

/**
 * 周统计数据
 */
data class WeeklyStats(
    val dailyUsageTimes: List<Long>,        // 每日使用时长
    val avgDailyTime: Long,                 // 日均使用时长
    val weekOverWeekChange: Float,         // 周环比变化
    val mostUsedApps: List<AppUsageData>,   // 最常使用应用
    val weekdayAvg: Long,                   // 工作日均使用时长
    val weekendAvg: Long,                   // 周末均使用时长
    val healthScore: Int                    // 数字健康得分
)
