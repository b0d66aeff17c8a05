/*
 * Wraps a month header for composition: it captures a CalendarMonth and a flags int, and invoke
 * forwards them with the Composer and the unboxed second argument to the day picker header (id 0)
 * or the period picker header (any other id).
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.runtime.Composer;

import com.kizitonwose.calendar.core.CalendarMonth;

import kotlin.jvm.functions.Function2;

public final class MonthContentLambda implements Function2 {
    public final int $flags;
    public final CalendarMonth $month;
    // Selects which body invoke() runs
    public final int $id;

    public MonthContentLambda(CalendarMonth calendarMonth, int flags, int id) {
        this.$id = id;
        this.$month = calendarMonth;
        this.$flags = flags;
    }

    /**
     * The second argument is unboxed before the switch, so a null there throws
     * NullPointerException whatever the id.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.$id;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (id) {
            case 0:
                return CalendarDayPickerKt.invokeMonthHeader(this.$month, this.$flags, composer, intValue);
            default:
                return CalendarPeriodPickerDialogKt.recomposeMonthHeader(this.$month, this.$flags, composer, intValue);
        }
    }
}
