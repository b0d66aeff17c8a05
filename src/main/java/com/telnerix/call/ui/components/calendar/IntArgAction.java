/*
 * Binds a year to a month callback: invoke takes the month as a boxed Integer and passes year,
 * month and callback together to createAndSelectMonth.
 */
package com.telnerix.call.ui.components.calendar;

import kotlin.jvm.functions.Function1;

public final class IntArgAction implements Function1 {
    public final Function1 $onMonthSelected;
    public final int $year;

    public IntArgAction(int year, Function1 function1) {
        this.$onMonthSelected = function1;
        this.$year = year;
    }

    /**
     * The argument is cast, not converted, so a non-Integer value throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        return MonthPickerDialogKt$MonthPickerDialog$1$1$1$2.createAndSelectMonth(this.$year, (Integer) obj, this.$onMonthSelected);
    }
}
