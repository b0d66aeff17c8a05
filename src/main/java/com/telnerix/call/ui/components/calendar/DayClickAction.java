/*
 * Defers a day-click callback: it captures the selection callback and the day at construction,
 * then invoke with no arguments hands both to the day picker (id 0) or to the period picker dialog
 * (any other id).
 */
package com.telnerix.call.ui.components.calendar;

import com.kizitonwose.calendar.core.CalendarDay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DayClickAction implements Function0 {
    public final CalendarDay $day;
    public final Function1 $onDateSelected;
    // Selects which body invoke() runs
    public final int $id;

    public DayClickAction(Function1 function1, CalendarDay calendarDay, int id) {
        this.$id = id;
        this.$onDateSelected = function1;
        this.$day = calendarDay;
    }

    /**
     * Both fields are fixed at construction, so each instance always reports the same day to the
     * same callback.
     */
    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CalendarDayPickerKt.invokeDayClick(this.$onDateSelected, this.$day);
            default:
                return CalendarPeriodPickerDialogKt.invokeDayCallback(this.$onDateSelected, this.$day);
        }
    }
}
