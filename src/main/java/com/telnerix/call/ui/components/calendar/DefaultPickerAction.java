/*
 * Serves four no-argument defaults with no captured state: a page count for the year picker (id
 * 0), two day-picker actions (ids 1 and 2) and a period-picker action for any other id.
 */
package com.telnerix.call.ui.components.calendar;

import kotlin.jvm.functions.Function0;

public final class DefaultPickerAction implements Function0 {
    // Selects which body invoke() runs
    public final int $id;

    public DefaultPickerAction(int id) {
        this.$id = id;
    }

    /**
     * Because nothing is captured, instances with the same id behave identically.
     */
    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return YearPickerDialogKt$YearPickerDialog$1$1.getInitialPageCount();
            case 1:
                return CalendarDayPickerKt.emptyUnitAction();
            case 2:
                return CalendarDayPickerKt.emptyPreviewAction();
            default:
                return CalendarPeriodPickerDialogKt.returnUnit();
        }
    }
}
