/*
 * Holds the day picker's fixed composable content: a header for each CalendarMonth the vertical
 * calendar supplies, and the close button's label.
 */
package com.telnerix.call.ui.components.calendar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.kizitonwose.calendar.core.CalendarMonth

/**
 * Object properties are initialized once, so every use shares these same lambda instances.
 */
object ComposableSingletonsCalendarDayPickerKt {

    // Month header of the vertical calendar
    internal val lambda1: @Composable ColumnScope.(CalendarMonth) -> Unit = { month ->

        MonthHeader(month = month)

    }

    // Content of the close button
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(text = "关闭")

    }
}
