/*
 * Provides one-argument callbacks for the day picker and the period picker dialog: $id picks a
 * date predicate or a selection handler, and the argument is cast to the type that target expects.
 * Ids 0, 2 and 4 take a LocalDate, id 1 a CalendarDay, and id 3 and the default a DateSelection.
 */
package com.telnerix.call.ui.components.calendar;

import com.kizitonwose.calendar.core.CalendarDay;
import com.telnerix.call.ui.components.calendar.helper.DateSelection;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

public final class CalendarSelectionCallback implements Function1 {
    // Selects which body invoke() runs
    public final int $id;

    public CalendarSelectionCallback(int id) {
        this.$id = id;
    }

    /**
     * A mismatched id and argument, such as id 0 receiving a CalendarDay, throws
     * ClassCastException; ids above 4 all reach the final branch.
     */
    @Override
    public final Object invoke(Object it) {
        switch (this.$id) {
            case 0:
                return CalendarDayPickerKt.isDateNotAfterToday((LocalDate) it);
            case 1:
                return CalendarDayPickerKt.ignoreExampleDaySelection((CalendarDay) it);
            case 2:
                return CalendarPeriodPickerDialogKt.isNotAfterTodayPreview((LocalDate) it);
            case 3:
                return CalendarPeriodPickerDialogKt.ignoreSelectionPreview((DateSelection) it);
            case 4:
                return CalendarPeriodPickerDialogKt.isNotAfterToday((LocalDate) it);
            default:
                return CalendarPeriodPickerDialogKt.ignoreSelection((DateSelection) it);
        }
    }
}
