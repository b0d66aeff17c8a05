/*
 * Builds a month-by-month vertical day picker in Compose, with a fixed title and weekday row at
 * the top, a scrolling calendar in the middle and a close bar pinned to the bottom.
 * CalendarDayPicker holds the only state, the last clicked day, and passes it down so Day2 can
 * mark the matching cell. Each click updates that state first and then calls the caller's
 * onDayClick. One weekday list feeds both the header row and the calendar state's first day of the
 * week, so the header columns line up with the day grid.
 */
package com.telnerix.call.ui.components.calendar

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.platform.Y_2
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.l_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.work.y_2
import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.telnerix.call.R
import com.telnerix.call.ext.clickable
import com.telnerix.call.utils.displayText
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * Used by the theme override in CalendarDayPicker, where it replaces the scheme's primary color
 * for everything drawn inside the picker.
 */
private val primaryColor = w_2.b(0.9f, w_2.b)
private val selectionColor = primaryColor

private val continuousSelectionColor = w_2.b(0.3f, w_2.e)

/**
 * 在底部显示一个按钮，用来关闭日历选择器。
 */
@Composable
internal fun CalendarBottom(
    modifier: Modifier = Modifier,
    close: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider()

        // The close callback goes straight to onClick, so the picker does no work of its own when
        // the button is pressed.
        TextButton(
            onClick = close,
            modifier = Modifier.padding(8.dp)
                .fillMaxWidth(),
            content = {
                Text(
                    text = stringResource(R.string.close),
                    color = w_2.b,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )
            }
        )
    }
}


/**
 * 绘制一个日期选择器控件。

 * @param close 关闭日期选择器时的回调,
 * @param onDayClick 点击日期时的回调，参数是[CalendarDay]对象。
 * @param startMonth 首页面显示的第一个月份，默认值是当前月份的前一年。
 * @param endMonth 最后一页面显示的最后一个月份，默认值是当前月份。
 * @param firstVisibleMonth 需要首次显示的月份，默认值是当前月份。
 * @param enabledDatePredicate 判断某天是否可以被选择，默认只有不晚于今天的日期可选。
 */

@Composable
fun CalendarDayPicker(
    close: () -> Unit = {},
    onDayClick: ((CalendarDay) -> Unit),
    startMonth: YearMonth = YearMonth.now().minusYears(1),
    endMonth: YearMonth = YearMonth.now(),
    firstVisibleMonth: YearMonth = YearMonth.now(),
    enabledDatePredicate: (LocalDate) -> Boolean = { target -> !target.isAfter(LocalDate.now()) },
) {
    // 定义一个变量 `selectedDate` 用于保存用户在日历中选择的日期。它初始化为 `null`。
    var selectedDate by remember { mutableStateOf<CalendarDay?>(null) }
    // Remembered once, so the value is kept across recompositions; Day2 uses it only to decide
    // where to draw the ring around today.
    val today = remember { LocalDate.now() }

    // The first element sets the calendar's first day of the week, and the whole list, in order,
    // sets the header columns, so both must come from this one list; if the list were empty,
    // first() would throw.
    val daysOfWeek = remember { y_2.f() }

    // Children that read colorScheme.primary get primaryColor; colors set explicitly, such as the
    // texts below, are not affected.
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(
            primary = primaryColor
        )
    ) {

        // The Box stacks the column and the bottom bar, so the bar is drawn over the lower part of
        // the calendar rather than below it.
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The arguments go by position: start month, end month, first visible month, then
                // first day of the week. With the defaults, the range covers thirteen months, from
                // the same month a year ago through the current month, and opens on the current
                // month.
                val state = rememberCalendarState(
                    startMonth,
                    endMonth,
                    firstVisibleMonth,
                    daysOfWeek.first(),
                )


                CalendarTop(
                    daysOfWeek = daysOfWeek
                )

                // The 100dp bottom padding lets the last weeks scroll up past the close bar that
                // overlays them. isSelected compares dates rather than CalendarDay objects, and
                // onClick stores the day before notifying the caller, so the highlight moves on
                // the next recomposition.
                VerticalCalendar(
                    state = state,
                    userScrollEnabled = true,
                    contentPadding = PaddingValues(bottom = 100.dp),
                    dayContent = { day ->
                        Day2(
                            day = day,
                            date = today,
                            isSelected = selectedDate?.date == day.date,
                            enabled = enabledDatePredicate(day.date),
                            onClick = {
                                selectedDate = it
                                onDayClick(it)
                            }
                        )
                    },
                    monthHeader = { MonthHeader(it) }
                )


            }


            // Aligned to BottomCenter of the Box, the bar stays in place while the calendar
            // scrolls beneath it.
            CalendarBottom(
                close = close,
                modifier = l0_2.q(Modifier)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            )
        }

    }
}

/**
 * This header sits above the scrolling calendar and does not scroll with the months: a title, one
 * label per weekday entry, then a divider.
 */
@Composable
internal fun CalendarTop(
    modifier: Modifier = Modifier,
    daysOfWeek: List<DayOfWeek>
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 6.dp,
                    bottom = 10.dp
                ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = "选择日期",
                modifier = Modifier
                    .padding(horizontal = 14.dp),
                fontSize = 18.sp,
                fontWeight = l_2.g
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (dayOfWeek in daysOfWeek) {
                    // Each label takes weight 1f, which splits the row into one equal column per
                    // entry so that each label sits over its day column in the grid.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = dayOfWeek.displayText(),
                        color = w_2.c,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        HorizontalDivider()
    }
}


/**
 * VerticalCalendar places this header above each month's grid; it shows the month's displayText().
 */
@Composable
internal fun MonthHeader(month: CalendarMonth) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 12.dp, 16.dp, 8.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // TextAlign.Center only centers within the Text's own width; the Box's TopStart alignment
        // keeps the title at the start of the row.
        Text(
            text = month.yearMonth.displayText(),
            fontSize = 18.sp,
            fontWeight = l_2.g,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws one day cell; date is today's date, used only for the ring, while clickability and color
 * come from position, enabled and isSelected.
 */
@Composable
internal fun Day2(
    day: CalendarDay,
    date: LocalDate,
    isSelected: Boolean,
    enabled: Boolean = true,
    onClick: (CalendarDay) -> Unit,

    ) {
    // Clipping before clickable makes the touch area circular. Clicks count only when the day is
    // enabled and belongs to the shown month; the in- and out-dates that fill the grid never
    // respond.
    Box(
        modifier = Y_2.q(b_2.g(Modifier, 1f))
            .padding(6.dp)
            .clip(CircleShape)
            .clickable(
                enabled && day.position == DayPosition.MonthDate,
                true,
                onClick = { onClick(day) }
            ),
        contentAlignment = Alignment.Center
    ) {

        // The when covers all three DayPosition values, so no else branch is needed.
        val textColor = when (day.position) {
            DayPosition.MonthDate -> when {
                // Selection is checked before enabled, so a selected day keeps this color even if
                // the predicate rejects it.
                isSelected -> w_2.f
                !enabled -> colorResource(R.color.inactive_text_color)
                else -> w_2.m
            }

            // Days from neighbouring months are always drawn in the inactive color, whether or not
            // they match the selection.
            DayPosition.InDate, DayPosition.OutDate -> colorResource(R.color.inactive_text_color)
        }

        // 今天的日期外面画一个圆形边框
        if (day.date == date) {
            // The ring depends only on the date, not on position. With the default predicate,
            // today is still clickable because the check is "not after today": today passes and
            // tomorrow does not.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(40.dp)
                    .border(
                        1.dp,
                        colorResource(R.color.inactive_text_color),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {

                Text(
                    text = "${day.date.dayOfMonth}",
                    color = textColor,
                    fontSize = 14.sp,
                )
            }
        } else {
            Text(
                text = "${day.date.dayOfMonth}",
                color = textColor,
                fontSize = 14.sp
            )
        }

    }
}


@Preview
@Composable
private fun Example2Preview() {
    // Relies on the defaults: a range from a year ago to the current month, with future days
    // disabled.
    CalendarDayPicker(
        close = {},
        onDayClick = {}
    )
}
