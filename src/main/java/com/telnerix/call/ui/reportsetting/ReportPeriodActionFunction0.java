package com.telnerix.call.ui.reportsetting;

import androidx.compose.runtime.S0;
import androidx.compose.runtime.g0_2;

import com.telnerix.call.db.model.TimeRange;

import kotlin.jvm.functions.Function0;

/**
 * The field named viewModel holds a g0_2 for variant 0 and a ReportPeriodViewModel for variant 1.
 * The constructor used fixes which.
 */
public final class ReportPeriodActionFunction0 implements Function0 {
    public final int variant;
    public final TimeRange timeRange;
    public final Object viewModel;
    public final S0 state;

    /**
     * A g0_2 is stored in the S0-typed state field. invoke casts it back to g0_2 for variant 0.
     */
    public ReportPeriodActionFunction0(TimeRange timeRange, g0_2 g0_2Var, g0_2 g0_2Var2) {
        this.variant = 0;
        this.timeRange = timeRange;
        this.viewModel = g0_2Var;
        this.state = g0_2Var2;
    }

    public ReportPeriodActionFunction0(ReportPeriodViewModel reportPeriodViewModel, TimeRange timeRange, S0 s0) {
        this.variant = 1;
        this.viewModel = reportPeriodViewModel;
        this.timeRange = timeRange;
        this.state = s0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 opens the time dialog for timeRange. Any other value deletes that range
        // through the view model.
        switch (this.variant) {
            case 0: {
                return ReportPeriodScreenKt$ReportPeriodScreen$4$1$1.openTimeDialog(this.timeRange, (g0_2)this.viewModel, (g0_2)this.state);
            }
            default: {
                return ReportPeriodScreenKt$ReportPeriodScreen$4$1$1.deleteTimeRange((ReportPeriodViewModel)this.viewModel, this.timeRange, this.state);
            }
        }
    }
}
