package com.telnerix.call.ui.reporthistory;

import com.telnerix.call.db.model.NotificationRecord;

import kotlin.jvm.functions.Function1;

/**
 * Both variants take a NotificationRecord. Variant 0 toggles its selection and any other value
 * toggles the record item. Other argument types throw ClassCastException.
 */
public final class ReportHistoryViewModelRecordLambda implements Function1 {
    public final int variant;
    public final ReportHistoryViewModel viewModel;

    public ReportHistoryViewModelRecordLambda(ReportHistoryViewModel reportHistoryViewModel, int i) {
        this.variant = i;
        this.viewModel = reportHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                return ReportHistoryScreenKt$ReportHistoryScreen$3.toggleRecordSelection(this.viewModel, (NotificationRecord)obj);
            }
            default: {
                return ReportHistoryScreenKt$ReportHistoryScreen$3.toggleRecordItem(this.viewModel, (NotificationRecord)obj);
            }
        }
    }
}
