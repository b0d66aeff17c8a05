/*
 * Runs one of two single-value actions: id 0 passes a MutableState to the period picker's
 * selection reset, and any other id passes a List to the month dialog's year count.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StateLambda implements Function0 {
    // Selects which body invoke() runs
    public final int $id;
    public final Object $captured;

    public StateLambda(Object obj, int id) {
        this.$id = id;
        this.$captured = obj;
    }

    /**
     * The Object slot is cast per branch, so a List given with id 0 throws ClassCastException
     * here.
     */
    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CalendarPeriodPickerDialogKt$CalendarPeriodPickerDialog$4.resetSelection((MutableState) this.$captured);
            default:
                return MonthPickerDialogKt$MonthPickerDialog$1$1.countYears((List) this.$captured);
        }
    }
}
