/*
 * Captures a start year, a year range, flags and a selection callback, and invoke passes them with
 * the Composer and the boxed second argument to callYearGrid.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class YearPickerContentLambda implements Function2 {
    public final int $flags;
    public final Function1 $onSelect;
    public final int $startYear;
    public final int $yearRange;

    public YearPickerContentLambda(int startYear, int yearRange, int flags, Function1 function1) {
        this.$startYear = startYear;
        this.$yearRange = yearRange;
        this.$onSelect = function1;
        this.$flags = flags;
    }

    /**
     * The second argument is only cast to Integer, not unboxed here, so whether a null fails
     * depends on callYearGrid.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return YearPickerDialogKt.callYearGrid(this.$startYear, this.$yearRange, this.$onSelect, this.$flags, (Composer) obj, (Integer) obj2);
    }
}
