/*
 * Converts day sets, string lists and TimeRange lists to Gson JSON text and back. Days are stored
 * by enum name and times as ISO local-time strings. A TimeRange's days are nested as a JSON string
 * inside its object, so decoding parses twice.
 */
package com.telnerix.call.db.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class LimitConverters {

    private val gson = Gson()
    private val timeFormatter = DateTimeFormatter.ISO_LOCAL_TIME

    fun fromDayOfWeekSet(value: String?): Set<DayOfWeek> {
        // Null and empty text both give an empty set; a name that is not a DayOfWeek constant
        // makes valueOf throw.
        if (value.isNullOrEmpty()) {
            return emptySet()
        }
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson<List<String>>(value, type).map { name ->
            DayOfWeek.valueOf(name)
        }.toSet()
    }

    fun toDayOfWeekSet(days: Set<DayOfWeek>): String {
        return gson.toJson(days.map { it.name })
    }

    fun fromStringList(value: String?): List<String> {
        // Unlike fromDayOfWeekSet, only null is caught here; an empty string is handed straight to
        // Gson.
        if (value == null) {
            return emptyList()
        }
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, type)
    }

    fun toStringList(list: List<String>): String {
        return gson.toJson(list)
    }

    fun fromTimeRangeList(value: String?): List<TimeRange> {
        if (value == null) {
            return emptyList()
        }
        // Each range is read as a generic map so the nested days string and a missing id can be
        // handled by hand.
        val type = object : TypeToken<List<Map<String, Any>>>() {}.type
        val jsonList: List<Map<String, Any>> = gson.fromJson(value, type)

        return jsonList.map { map ->
            // allowedDays is stored as a nested JSON string
            val daysJson = map["allowedDays"] as? String ?: "[]"
            val dayListType = object : TypeToken<List<String>>() {}.type
            val days: List<String> = gson.fromJson(daysJson, dayListType)

            // startTime and endTime must be present strings or the cast throws; a missing id gets
            // a fresh UUID, so decoding the same text twice gives different ids.
            TimeRange(
                startTime = LocalTime.parse(map["startTime"] as String, timeFormatter),
                endTime = LocalTime.parse(map["endTime"] as String, timeFormatter),
                allowedDays = days.map {
                    DayOfWeek.valueOf(it)
                }.toSet(),
                id = map["id"] as? String ?: UUID.randomUUID().toString()
            )
        }
    }

    /**
     * allowedDays is encoded to its own JSON string first, e.g. {MONDAY} becomes the string
     * ["MONDAY"] inside each object.
     */
    fun toTimeRangeList(ranges: List<TimeRange>): String {
        return gson.toJson(ranges.map { range ->
            mapOf(
                "startTime" to range.startTime.format(timeFormatter),
                "endTime" to range.endTime.format(timeFormatter),
                "allowedDays" to gson.toJson(range.allowedDays.map { it.name }),
                "id" to range.id
            )
        })
    }
}
