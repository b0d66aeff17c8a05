/*
 * Turns minute or millisecond counts, clock times and dates into Chinese display strings. Fixed
 * unit words are inline; the less-than-a-minute text, the yesterday label and the date patterns
 * come from `StringResources` through `getString`. Relative dates compare against the current
 * local date-time.
 */
package com.telnerix.call.ext

import com.telnerix.call.StringResources

import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Int 扩展函数，将 Int 类型的分钟数转换为中文时长表示形式
 * @return String 返回格式化后的中文时长字符串
 */
fun Int.formatDurationHM(): String {
    // 计算小时数
    val hours = this / 60
    // 计算剩余分钟数
    val minutes = this % 60

    // 如果有小时数，优先显示小时和分钟
    if (hours > 0) {
        // Minutes print even when zero, so 120 gives "2小时0分" and 135 gives "2小时15分". A negative
        // input such as -30 has hours 0 and minutes -30, so it falls through to the
        // less-than-a-minute text.
        return "${hours}小时${minutes}分"
    }
    // 如果只有分钟数，显示分钟
    else if (minutes > 0) {
        return "${minutes}分"
    }
    // 否则返回小于一分钟的提示
    else {
        return getString(StringResources.less_than_one_minute)
    }
}

/**
 * LocalTime 扩展函数，将时间格式化为 HH:mm 字符串
 * @return String 返回格式化后的时间字符串，如 "14:30"
 */
fun LocalTime.formatHHmm(): String {
    return String.format("%02d:%02d", hour, minute)
}

/**
 * Long 扩展函数，将毫秒时长格式化为中文时长字符串
 * @return String 返回格式化后的时长字符串，只显示小时和分钟
 */
fun Long.formatHHmm(): String {
    // Returns a Chinese duration, not a clock string. For example 5,400,000 ms gives 1 hour 30
    // minutes, "1小时30分". Seconds are truncated, so anything under 60,000 ms gives the
    // less-than-a-minute text.
    loge("value $this")
    // 计算小时数
    val hours = this / 1000 / 60 / 60
    // 计算分钟数
    val minutes = this / 1000 / 60 % 60
    // 有小时数时显示"X小时Y分"，否则有分钟数时显示"Y分"，不足一分钟时显示提示
    if (hours > 0) {
        return "${hours}小时${minutes}分"
    } else if (minutes > 0) {
        return "${minutes}分"
    } else {
        return getString(StringResources.less_than_one_minute)
    }
}

/**
 * Takes minutes, not milliseconds. Unlike the `Int` version, 0 gives "0分" instead of the
 * less-than-a-minute text.
 */
fun Long.formatDurationHM(): String {
    // 计算小时数
    val hours = this / 60
    // 计算分钟数
    val minutes = this % 60
    // 有小时数时显示"X小时Y分"，否则显示"Y分"
    if (hours > 0) {
        return "${hours}小时${minutes}分"
    } else {
        return "${minutes}分"
    }
}

/**
 * Float 扩展函数，将毫秒时长格式化为 HH:mm 字符串
 * @return String 返回格式化后的时间字符串，显示小时和分钟
 */
fun Float.formatHHmm(): String {
    loge("value $this")
    // 分别计算小时和分钟数
    val (hours, minutes) = arrayOf((this / 1000 / 60 / 60).toInt(), (this / 1000 / 60 % 60).toInt())
    return String.format("%02d:%02d", hours, minutes)
}

/**
 * LocalDateTime 扩展函数，将日期时间格式化为相对日期（昨天、本年或其他年份格式）
 * @return String 返回格式化后的日期字符串
 *         - 如果是昨天：返回昨天的提示文本
 *         - 如果是本年：按月日格式返回
 *         - 如果是其他年：按年月日格式返回
 */
fun LocalDateTime.formatDate(): String {
    val now = LocalDateTime.now()
    // Yesterday is tested first, so on January 1 the previous day still shows the yesterday label
    // rather than the other-year pattern. Today and future dates in the same year use the
    // month-day pattern.
    return if (toLocalDate() == now.minusDays(1).toLocalDate()) {
        getString(StringResources.yestary)
    } else if (year != now.year) {
        this.format(DateTimeFormatter.ofPattern(getString(StringResources.yymmdd)))
    } else {
        this.format(DateTimeFormatter.ofPattern(getString(StringResources.mm_dd)))
    }
}

/**
 * Long 扩展函数，将毫秒时间戳转换为分钟:秒钟格式字符串
 * @return String 返回格式化后的时间字符串，如 "05:30"
 */
fun Long.formatMMss(): String {
    // 创建包含分钟和秒钟的数组，每个值都是整数
    val (min, sec) = arrayOf(this / 1000 / 60, this / 1000 % 60)
    // 使用 String.format 格式化时间，两位数显示
    return String.format("%02d:%02d", min, sec)
}

/**
 * 将日期时间格式化为包含时间的相对日期字符串
 * @return String 返回格式化后的日期时间字符串
 *         - 如果是昨天：返回昨天的提示文本加时分
 *         - 如果是本年：按月日时分格式返回
 *         - 如果是其他年：按年月日时分格式返回
 */
fun LocalDateTime.formatTime(): String {
    val now = LocalDateTime.now()
    val hmFormatter = DateTimeFormatter.ofPattern(getString(StringResources.hh_mm))
    // Branches are checked in the same order as in `formatDate`, with the hour-minute pattern
    // appended only after the yesterday label.
    return if (toLocalDate() == now.minusDays(1).toLocalDate()) {
        getString(StringResources.yestary) + " " + this.format(hmFormatter)
    } else if (year != now.year) {
        this.format(DateTimeFormatter.ofPattern(getString(StringResources.yyyy_mm_dd_hh_mm)))
    } else {
        this.format(DateTimeFormatter.ofPattern(getString(StringResources.mm_dd_hh_mm)))
    }
}

/**
 * 将起始时间和结束时间格式化为时间范围字符串
 * @param startTime 起始时间戳（毫秒）
 * @param endTime 结束时间戳（毫秒）
 * @return 格式化后的时间范围字符串，格式为"HH:mm-HH:mm"，如果任一时间戳为null则返回空字符串
 */
fun formatTimeRange(startTime: Long?, endTime: Long?): String {
    if (startTime == null || endTime == null) return ""
    val hmFormatter = DateTimeFormatter.ofPattern("HH:mm")
    val startTimeStr =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(startTime), ZoneId.systemDefault())
            .run { format(hmFormatter) }
    val endTimeStr =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(endTime), ZoneId.systemDefault())
            .format(hmFormatter)
    // Both ends use the system zone and show no date, so a range crossing midnight reads as
    // "23:00-01:00".
    return "${startTimeStr}-${endTimeStr}"
}

/**
 * 将数字转换为对应的星期几字符串
 * @return String 返回对应的星期几字符串，如"周一"
 */
fun Int.getDayOfWeek(): String {
    // Numbering starts at 0 for Monday, unlike `java.time.DayOfWeek`, where Monday is 1. Values
    // outside 0..6 give "".
    return when (this) {
        0 -> "周一"
        1 -> "周二"
        2 -> "周三"
        3 -> "周四"
        4 -> "周五"
        5 -> "周六"
        6 -> "周日"
        else -> ""
    }
}
