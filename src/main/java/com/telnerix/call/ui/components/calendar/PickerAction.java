/*
 * Packs four index-based actions into one no-argument object: ids 0 to 2 pass the captured index
 * to a Function1 through the year or month picker helpers, and id 3 turns an index and a
 * PagerState into a page year.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickerAction implements Function0 {
    public final Object $captured;
    public final int $index;
    // Selects which body invoke() runs
    public final int $id;

    /**
     * The caller picks the id, but this constructor only stores a Function1, so it suits ids 0 to
     * 2; passing 3 here makes invoke cast a Function1 to PagerState and throw.
     */
    public PickerAction(int index, int id, Function1 function1) {
        this.$id = id;
        this.$captured = function1;
        this.$index = index;
    }

    /**
     * Fixes the id at 3, so computePageYear always receives a PagerState.
     */
    public PickerAction(int index, PagerState pagerState) {
        this.$id = 3;
        this.$index = index;
        this.$captured = pagerState;
    }

    /**
     * Any id other than 0, 1 or 2 reaches computePageYear, which is why the PagerState constructor
     * needs no explicit case 3.
     */
    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return YearPickerDialogKt$YearPickerDialog$1$1.notifyYearSelected(this.$index, (Function1) this.$captured);
            case 1:
                return MonthPickerDialogKt.invokeMonthSelected(this.$index, (Function1) this.$captured);
            case 2:
                return YearPickerDialogKt.onYearClick(this.$index, (Function1) this.$captured);
            default:
                return YearPickerDialogKt$YearPickerDialog$1$1.computePageYear(this.$index, (PagerState) this.$captured);
        }
    }
}
