/*
 * Models a time-of-day window limited to a set of weekdays, serialized by kotlinx with a custom
 * LocalTime serializer. Days default to all seven and id to a random UUID.
 */
package com.telnerix.call.db.model

import com.telnerix.call.db.LocalTimeSerializer
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class TimeRange(
    @Serializable(with = LocalTimeSerializer::class)
    val startTime: LocalTime,
    @Serializable(with = LocalTimeSerializer::class)
    val endTime: LocalTime,

    val allowedDays: Set<DayOfWeek> = DayOfWeek.entries.toSet(),
    val id: String = UUID.randomUUID().toString()
) {

    /**
     * Recomputed on each read in 24-hour form, e.g. 09:00 - 17:30; seconds are dropped.
     */
    val timeText: String
        get() {
            val formatter = DateTimeFormatter.ofPattern("HH:mm")
            return "${startTime.format(formatter)} - ${endTime.format(formatter)}"
        }

    /**
     * Labels the given days, not allowedDays, so callers pass the set to show.
     */
    fun limitFormatDays(days: Set<DayOfWeek>): String {
        val chineseDays = days.map { day ->
            when (day) {
                DayOfWeek.MONDAY -> "周一"
                DayOfWeek.TUESDAY -> "周二"
                DayOfWeek.WEDNESDAY -> "周三"
                DayOfWeek.THURSDAY -> "周四"
                DayOfWeek.FRIDAY -> "周五"
                DayOfWeek.SATURDAY -> "周六"
                DayOfWeek.SUNDAY -> "周日"
            }
        }

        // Checks run in order: all seven, exactly Monday to Friday, exactly the weekend, otherwise
        // the labels joined in the set's iteration order.
        return when {
            days.size == 7 -> "每天"
            days.size == 5 && !days.contains(DayOfWeek.SATURDAY) && !days.contains(DayOfWeek.SUNDAY) -> "周一至周五"
            days.size == 2 && days.contains(DayOfWeek.SATURDAY) && days.contains(DayOfWeek.SUNDAY) -> "周六、周日"
            else -> chineseDays.joinToString("、")
        }
    }
}
