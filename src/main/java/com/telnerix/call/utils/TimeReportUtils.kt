package com.telnerix.call.utils

import android.icu.util.ChineseCalendar
import com.telnerix.call.AccessibilityState
import com.telnerix.call.store.SharedStateHolder
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch

/**
 * 报时: the time phrase, as the report-time settings (12/24 hours, date or lunar date, weekday)
 * ask for it.
 */
object TimeReportUtils {
    private val weekdays = arrayOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")
    private val lunarMonths = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val lunarDigits = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    fun timeText(now: LocalDateTime = LocalDateTime.now()): String {
        val config = SharedStateHolder.state.value.reportTimeConfig
        val text = StringBuilder("现在是")
        if (config.reportDateSwitch) {
            text.append(if (config.reportLunar) lunarDate(now) else "${now.monthValue}月${now.dayOfMonth}日")
        }
        if (config.reportWeek) text.append(weekdays[now.dayOfWeek.value - 1])
        if (config.twelveHour) {
            text.append(if (now.hour < 12) "上午" else "下午").append((now.hour + 11) % 12 + 1)
        } else {
            text.append(now.hour)
        }
        text.append(if (now.minute == 0) "点整" else "点${now.minute}分")
        return text.toString()
    }

    private fun lunarDate(now: LocalDateTime): String {
        val calendar = ChineseCalendar()
        calendar.timeInMillis = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val leap = if (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        val day = calendar.get(ChineseCalendar.DAY_OF_MONTH)
        val dayText = when {
            day <= 10 -> "初" + lunarDigits[day]
            day < 20 -> "十" + lunarDigits[day - 10]
            day == 20 -> "二十"
            day < 30 -> "廿" + lunarDigits[day - 20]
            else -> "三十"
        }
        return "农历$leap${lunarMonths[calendar.get(ChineseCalendar.MONTH)]}月$dayText"
    }

    /** Saves the time phrase for the announcer; called on TIME_TICK. */
    fun nowSpeakText() {
        AccessibilityState.scope.launch { nowSpeakText(timeText()) }
    }

    /** 测试播报: speaks the phrase at once, saving nothing. */
    fun testSpeak() = TTS.instance.speak(SpeakBean(timeText()))
}
