package com.telnerix.call.model

// 数据模型
data class AppUsageData(
    val packageName: String,
    val appName: String,
    val usageTime: Long,       // 使用时长
    val launchCount: Int,      // 启动次数
    val yesterdayUsageTime: Long = 0L
)
