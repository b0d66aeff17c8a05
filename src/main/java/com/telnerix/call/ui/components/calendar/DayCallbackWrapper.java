/*
 * Adapts a day-click into one of two handlers: id 0 passes the clicked CalendarDay to a captured
 * Function1, and any other id passes it to a captured MutableState handler.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.runtime.MutableState;

import com.kizitonwose.calendar.core.CalendarDay;

import kotlin.jvm.functions.Function1;

public final class DayCallbackWrapper implements Function1 {
    // Selects which body invoke() runs
    public final int $id;
    /**
     * Typed Object because it holds a Function1 when $id is 0 and a MutableState otherwise; the
     * pairing is set only by the constructor caller.
     */
    public final Object $captured;

    public DayCallbackWrapper(Object obj, int id) {
        this.$id = id;
        this.$captured = obj;
    }

    /**
     * The argument must be a CalendarDay in both branches.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return CalendarDayPickerKt$CalendarDayPicker$3$1$1$1.invokeDayClickAdapter((Function1) this.$captured, (CalendarDay) obj);
            default:
                return CalendarPeriodPickerDialogKt$CalendarPeriodPickerDialog$4$1$1$1.onDayClicked((MutableState) this.$captured, (CalendarDay) obj);
        }
    }
}
