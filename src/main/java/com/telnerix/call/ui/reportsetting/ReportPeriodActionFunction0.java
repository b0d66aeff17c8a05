package com.telnerix.call.ui.reportsetting;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.telnerix.call.db.model.TimeRange;
import com.telnerix.call.store.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The field named viewModel holds a MutableState for variant 0 and a ReportPeriodViewModel for variant 1.
 * The constructor used fixes which.
 */
public final class ReportPeriodActionFunction0 implements Function0<Unit> {
    public final int variant;
    public final TimeRange timeRange;
    public final Object viewModel;
    public final State state;

    /**
     * A MutableState is stored in the State-typed state field. invoke casts it back to MutableState for variant 0.
     */
    public ReportPeriodActionFunction0(TimeRange timeRange, MutableState<TimeRange> g0_2Var, MutableState<Boolean> g0_2Var2) {
        this.variant = 0;
        this.timeRange = timeRange;
        this.viewModel = g0_2Var;
        this.state = g0_2Var2;
    }

    public ReportPeriodActionFunction0(ReportPeriodViewModel reportPeriodViewModel, TimeRange timeRange, State<AppSettings> s0) {
        this.variant = 1;
        this.viewModel = reportPeriodViewModel;
        this.timeRange = timeRange;
        this.state = s0;
    }

    @Override // kotlin.jvm.functions.Function0
    @SuppressWarnings("unchecked")
    public final Unit invoke() {
        // Variant 0 opens the time dialog for timeRange. Any other value deletes that range
        // through the view model.
        switch (this.variant) {
            case 0: {
                ReportPeriodScreenKt.openTimeDialog(this.timeRange, (MutableState<TimeRange>)this.viewModel, (MutableState<Boolean>)this.state);
                return Unit.INSTANCE;
            }
            default: {
                ReportPeriodScreenKt.deleteTimeRange((ReportPeriodViewModel)this.viewModel, this.timeRange, (State<AppSettings>)this.state);
                return Unit.INSTANCE;
            }
        }
    }
}
