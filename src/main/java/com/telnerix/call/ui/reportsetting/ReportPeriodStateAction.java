package com.telnerix.call.ui.reportsetting;

import androidx.compose.runtime.g0_2;

import kotlin.jvm.functions.Function0;

/**
 * Both variants act on the same two g0_2 states. Variant 0 shows the add-time dialog and any other
 * value dismisses it.
 */
public final class ReportPeriodStateAction implements Function0 {
    public final int variant;
    public final g0_2 first;
    public final g0_2 second;

    public ReportPeriodStateAction(g0_2 g0_2Var, g0_2 g0_2Var2, int i) {
        this.variant = i;
        this.first = g0_2Var;
        this.second = g0_2Var2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                return ReportPeriodScreenKt$ReportPeriodScreen$4$1$1.showAddTimeDialog(this.first, this.second);
            }
            default: {
                return ReportPeriodScreenKt.dismissTimeDialog(this.first, this.second);
            }
        }
    }
}
