/*
 * Groups two three-value no-argument actions: id 0 passes a Function1, a Function0 and a
 * MutableState to the period picker's confirm handler, and any other id passes a PagerState, a
 * List and a CoroutineScope to the month dialog's next-year scroll.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedLambda implements Function0 {
    // Selects which body invoke() runs
    public final int $id;
    public final Object $first;
    public final Object $second;
    public final Object $third;

    /**
     * Slot order matters: it must match the parameter order of the branch the id selects, or
     * invoke fails a cast.
     */
    public ScopedLambda(Object obj, Object obj2, Object obj3, int id) {
        this.$id = id;
        this.$first = obj;
        this.$second = obj2;
        this.$third = obj3;
    }

    /**
     * Casts run only when invoke is called, so a mismatched set of values goes unnoticed until
     * then.
     */
    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CalendarPeriodPickerDialogKt$CalendarPeriodPickerDialog$4.onConfirm((Function1) this.$first, (Function0) this.$second, (MutableState) this.$third);
            default:
                return MonthPickerDialogKt$MonthPickerDialog$1$1.scrollToNextYear((PagerState) this.$first, (List) this.$second, (CoroutineScope) this.$third);
        }
    }
}
