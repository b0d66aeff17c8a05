/*
 * Turns a NotificationRecord callback into one of two selection changes on a shared
 * ReportHistoryViewModel. Both variants cast the argument to NotificationRecord.
 */
package com.telnerix.call.ui.reporthistory;

import com.telnerix.call.db.model.NotificationRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportHistoryViewModelRecordLambda implements Function1<Object, Unit> {
    public final int variant;
    public final ReportHistoryViewModel viewModel;

    public ReportHistoryViewModelRecordLambda(ReportHistoryViewModel reportHistoryViewModel, int i) {
        this.variant = i;
        this.viewModel = reportHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Variant 0 routes through toggleRecordSelection in ReportHistoryScreenContentKt,
                // which may do more than toggle.
                ReportHistoryScreenContentKt.toggleRecordSelection(this.viewModel, (NotificationRecord)obj);
                return Unit.INSTANCE;
            }
            default: {
                // toggleRecordItem: the record's selection, as a tap does once anything is selected
                this.viewModel.toggleItemSelection(((NotificationRecord)obj).getId());
                return Unit.INSTANCE;
            }
        }
    }
}
