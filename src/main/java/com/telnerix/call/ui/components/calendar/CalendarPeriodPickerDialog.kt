/*
 * Shows a full-screen date-range picker: a header with the chosen range and a close icon, a
 * vertically scrolling month calendar, and a footer with clear and confirm actions laid over the
 * bottom of the calendar. The selection lives in one remembered mutable state owned by the dialog.
 * Each day click replaces it with the result of ContinuousSelectionHelper.getSelection, given the
 * clicked date and the current selection, and the header and day cells redraw from that value.
 * Confirm reports the selection through dateSelected only when a start date exists, then calls
 * close. Colors come from private top-level values, and the primary color overrides the theme for
 * the whole dialog.
 */
package com.telnerix.call.ui.components.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.l_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.daysOfWeek
import com.telnerix.call.ext.clickable
import com.telnerix.call.ui.components.calendar.helper.ContinuousSelectionHelper
import com.telnerix.call.ui.components.calendar.helper.DateSelection
import com.telnerix.call.ui.components.calendar.helper.backgroundHighlight
import com.telnerix.call.utils.displayText

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * By default the range runs from the month four years back through the current month, and the
 * predicate marks dates after today as not enabled.
 */
@Composable
fun CalendarPeriodPickerDialog(
    startMonth: YearMonth = YearMonth.now().minusYears(4),
    endMonth: YearMonth = YearMonth.now(),
    enabledDatePredicate: (LocalDate) -> Boolean = { date -> !date.isAfter(LocalDate.now()) },
    close: () -> Unit = {},
    dateSelected: (DateSelection) -> Unit = {},
) {
    // These "now" values are remembered, so they are read once when the dialog enters composition
    // and are not refreshed while it stays open.
    val currentMonth = remember { YearMonth.now() }
    val daysOfWeek = remember { daysOfWeek() }
    val today = remember { LocalDate.now() }
    // An empty DateSelection stands for "nothing picked". Reading selection.value in the header,
    // the day cells and confirm makes all of them follow every change.
    val selection = remember { mutableStateOf(DateSelection()) }
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(primary = primaryColor)
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxSize()
        ) {
            Column {
                // The first entry of daysOfWeek() becomes the state's first day of week, so the
                // grid columns start on the same weekday as that list.
                val state = rememberCalendarState(
                    startMonth = startMonth,
                    endMonth = endMonth,
                    firstVisibleMonth = currentMonth,
                    firstDayOfWeek = daysOfWeek.first(),
                )

                CalendarTop(selection = selection.value, onClose = close)
                // The 100 dp bottom padding lets the last month scroll clear of the footer, which
                // is drawn over the calendar rather than below it.
                VerticalCalendar(
                    state = state,
                    contentPadding = PaddingValues(bottom = 100.dp),
                    dayContent = { value ->
                        Day(
                            day = value,
                            date = today,
                            isEnabled = enabledDatePredicate(value.date),
                            selection = selection.value,
                            onClick = { day: CalendarDay ->
                                selection.value = ContinuousSelectionHelper.getSelection(
                                    clickedDate = day.date,
                                    dateSelection = selection.value,
                                )
                            },
                        )
                    },
                    monthHeader = { month -> MonthHeader(month) },
                )
            }
            // Placed after the Column in the same Box, the footer is drawn on top of the calendar
            // and pinned to the bottom centre by align.
            CalendarBottom(
                modifier = l0_2.q(Modifier)
                    .fillMaxWidth()
                    .background(w_2.f)
                    .align(Alignment.BottomCenter),
                onClear = {
                    selection.value = DateSelection()
                },
                onConfirm = {
                    selection.value.run {
                        val start = startDate
                        val end = endDate
                        // If only a start date is picked, the end is filled with the start, so a
                        // single-day pick is reported as a one-day range. With no start nothing is
                        // reported, but close still runs.
                        if (start != null) {
                            dateSelected(copy(startDate = start, endDate = end ?: start))
                        }
                    }
                    close()
                }
            )
        }
    }
}

/**
 * Calls the dialog with the same range and predicate as its defaults, ignoring the result.
 */
@Composable
private fun Example2Preview() {
    CalendarPeriodPickerDialog(
        startMonth = YearMonth.now().minusYears(4),
        endMonth = YearMonth.now(),
        enabledDatePredicate = { !it.isAfter(LocalDate.now()) },
        dateSelected = {},
    )
}


@Composable
private fun MonthHeader(month: CalendarMonth) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
    ) {
        // The month title text comes from the displayText extension on YearMonth.
        Text(
            text = month.yearMonth.displayText(),
            fontSize = 18.desp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun CalendarBottom(modifier: Modifier = Modifier, onClear: () -> Unit, onConfirm: () -> Unit) {
    // Footer: a divider, then a text action that resets the selection and a fixed-size button that
    // confirms it.
    Column(modifier = modifier.fillMaxWidth()) {
        HorizontalDivider()
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "清除",
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable(
                        onClick = onClear
                    )
                    .padding(vertical = 8.dp, horizontal = 16.dp),
                fontWeight = l_2.e,
                textAlign = TextAlign.End,
            )
            // The weighted Spacer takes all free width, pushing the confirm button to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = onConfirm,
                modifier = Modifier
                    .height(40.dp)
                    .width(100.dp),
            ) {
                Text("确定", modifier = Modifier.padding(vertical = 4.dp), )
            }
        }
    }
}

@Composable
private fun CalendarTop(modifier: Modifier = Modifier, selection: DateSelection, onClose: () -> Unit) {
    Column(modifier = modifier.fillMaxWidth(1f)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            val monthTitle = selection.run {
                // A null daysBetween shows the placeholder title. Otherwise each end is formatted
                // on its own: a date in the current year renders as month/day, such as 03/05, and
                // a date from another year renders in full ISO year-month-day form. The two are
                // then joined with " - ".
                if (daysBetween == null) {
                    "选择时段"
                } else {

                    val thisYear = LocalDate.now().year
                    val monthStart = if (startDate?.year == thisYear) {
                        startDate?.format(DateTimeFormatter.ofPattern("MM/dd"))
                    } else startDate?.toString()
                    val monthEnd = if (endDate?.year == thisYear) {
                        endDate?.format(DateTimeFormatter.ofPattern("MM/dd"))
                    } else endDate?.toString()
                    "$monthStart - $monthEnd"
                }
            }
            // Max intrinsic height sizes the row to its tallest child, the title. The close icon's
            // fillMaxHeight then matches that height, and aspectRatio(1f) keeps the icon square.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 14.dp),
                    text = monthTitle,
                    fontSize = 18.desp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.weight(1f))
                // The clip is applied before clickable, so the click ripple stays inside the
                // circle. The padding comes after clickable, so it shrinks the drawn icon while
                // the touch area stays the full square.
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .clickable(onClick = onClose)
                        .padding(12.dp),
                )
            }
        }
        HorizontalDivider()
    }
}

/**
 * Renders one square day cell whose background and text color come from the backgroundHighlight
 * modifier, based on the day, today and the current selection.
 */
@Composable
private fun Day(
    day: CalendarDay,
    date: LocalDate,
    isEnabled: Boolean = true,
    selection: DateSelection,
    onClick: (CalendarDay) -> Unit,
) {
    // A plain local var, not state. The modifier argument is built before Box runs its content, so
    // a color passed through the textColor callback while the modifier is built is the one the
    // Text below reads. Otherwise the starting value stays.
    var textColor = w_2.l
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clickable(
                true,
                false,
                onClick = remember(onClick, day) { { onClick(day) } },
            )
            .backgroundHighlight(
                data = day,
                today = date,
                selection = selection,
                selectionColor = selectionColor,
                continuousSelectionColor = continuousSelectionColor,
                textColor = { x -> textColor = x },
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = day.date.dayOfMonth.toString(),
            color = textColor,
            fontSize = 16.desp,
            fontWeight = l_2.e,
        )
    }
}

/**
 * The primary color, slightly translucent, is used both as the theme's primary override and as the
 * single-day selection color. The continuous-range color is a separate, much more transparent
 * color.
 */
private val primaryColor = w_2.b.copy(alpha = 0.9f)

private val selectionColor = primaryColor
private val continuousSelectionColor = w_2.e.copy(alpha = 0.3f)
