/*
 * Serves two no-argument actions of the month picker dialog from two Object slots: id 0 reads a
 * List and a PagerState to compute the year at the current page, and any other id passes a
 * YearMonth to a Function1 callback.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.foundation.pager.PagerState;

import java.time.YearMonth;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MonthPickerAction implements Function0 {
    // Selects which body invoke() runs
    public final int $id;
    public final Object $first;
    public final Object $second;

    /**
     * The id comes first here, unlike the sibling lambda classes, and the slot types must match
     * the id: for example id 0 needs (List, PagerState).
     */
    public MonthPickerAction(int id, Object obj, Object obj2) {
        this.$id = id;
        this.$first = obj;
        this.$second = obj2;
    }

    /**
     * A wrong slot type fails only here, at call time, not at construction.
     */
    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return MonthPickerDialogKt$MonthPickerDialog$1$1.yearAtPage((List) this.$first, (PagerState) this.$second);
            default:
                return MonthPickerDialogKt$MonthPickerDialog$1$1.notifyMonthSelected((Function1) this.$first, (YearMonth) this.$second);
        }
    }
}
