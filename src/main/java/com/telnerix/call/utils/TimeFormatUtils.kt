/*
 * Turns a past epoch-millisecond timestamp into a short Chinese relative label, and parses server
 * time text into a local date. formatRelativeTime compares the calendar days of now and the
 * target, all in the default time zone. It picks one of three forms: minutes or hours ago, a today
 * or yesterday label with HH:mm, or a full date and time. The full form drops the year when it
 * matches the current year. Timestamps in the future skip the relative forms and get the full
 * format.
 */
package com.telnerix.call.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

object TimeFormatUtils {

    fun formatRelativeTime(timestamp: Long): String {
        val now = System.currentTimeMillis()
        val diff = now - timestamp
        
        if (diff < 0) {
            // 未来时间
            return formatFullTime(timestamp)
        }

        val calendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        currentCalendar.timeInMillis = now
        val targetCalendar = Calendar.getInstance()
        targetCalendar.timeInMillis = timestamp

        return when {
            isSameDay(currentCalendar, targetCalendar) -> {
                val hours = TimeUnit.MILLISECONDS.toHours(diff)
                when {
                    // Hours are truncated, so a gap of 3h50m gives "3小时前". From five hours on, the
                    // label switches to "今天" plus the clock time.
                    hours >= 5 -> "今天 ${formatTime(timestamp)}"
                    hours > 0 -> "${hours}小时前"
                    else -> {
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                        // A gap under one minute truncates to 0 and reads as "刚刚".
                        if (minutes == 0L) "刚刚" else "${minutes}分钟前"
                    }
                }
            }
            else -> {
                // Calendar.add moves the year back as well when stepping back from the first day
                // of the year. That lets yesterday match across a year boundary.
                currentCalendar.add(Calendar.DAY_OF_YEAR, -1)
                if (isSameDay(currentCalendar, targetCalendar)) {
                    "昨天 ${formatTime(timestamp)}"
                } else {
                    formatFullTime(timestamp)
                }
            }
        }
    }

    private fun formatTime(timestamp: Long): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(Date(timestamp))
    }

    private fun formatFullTime(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val date = Date(timestamp)
        
        // 如果是今年，显示月-日 时:分
        if (SimpleDateFormat("yyyy", Locale.getDefault()).format(date) ==
            SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
        ) {
            // A "yyyy-MM-dd HH:mm" string loses its leading four-digit year and dash, leaving
            // "MM-dd HH:mm".
            return sdf.format(date).replaceFirst(Regex("^\\d{4}-"), "")
        }
        
        return sdf.format(date)
    }

    /**
     * Both the year and the day of the year must match. Matching the day of the year alone would
     * pair the same day in different years.
     */
    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))
    }
}

/**
 * The local date of a server time: an ISO instant ("2025-01-02T03:04:05Z") or a plain ISO date;
 * null when the text is neither.
 */
fun toLocalDate(text: String): LocalDate? =
    runCatching { Instant.parse(text).atZone(ZoneId.systemDefault()).toLocalDate() }
        .recoverCatching { LocalDate.parse(text.take(10)) }
        .getOrNull()
