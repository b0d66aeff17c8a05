/*
 * Turns the add-time dialog's open and close actions into a Function0. Both the variant and the
 * two states come from the constructor, and ReportPeriodScreenKt does the actual state changes.
 */
package com.telnerix.call.ui.reportsetting;

import androidx.compose.runtime.MutableState;

import com.telnerix.call.db.model.TimeRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both variants act on the same two MutableState states. Variant 0 shows the add-time dialog and any other
 * value dismisses it.
 */
public final class ReportPeriodStateAction implements Function0<Unit> {
    public final int variant;
    /**
     * Holds the TimeRange that the add-time dialog edits.
     */
    public final MutableState<TimeRange> first;
    /**
     * This Boolean state tracks whether the add-time dialog is open.
     */
    public final MutableState<Boolean> second;

    /**
     * The variant comes last, after both states.
     */
    public ReportPeriodStateAction(MutableState<TimeRange> g0_2Var, MutableState<Boolean> g0_2Var2, int i) {
        this.variant = i;
        this.first = g0_2Var;
        this.second = g0_2Var2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Only 0 opens the dialog. Any other int, such as 1 or −1, closes it.
        switch (this.variant) {
            case 0: {
                ReportPeriodScreenKt.showAddTimeDialog(this.first, this.second);
                return Unit.INSTANCE;
            }
            default: {
                ReportPeriodScreenKt.dismissTimeDialog(this.first, this.second);
                return Unit.INSTANCE;
            }
        }
    }
}
