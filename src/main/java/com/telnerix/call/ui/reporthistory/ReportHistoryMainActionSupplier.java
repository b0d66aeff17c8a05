/*
 * Turns one of two report history actions into a no-argument callback. The constructor chosen
 * fixes the variant and the type of source. invoke then forwards source and the shared
 * ReportHistoryViewModel to either confirmDeleteAction or selectTabAction.
 */
package com.telnerix.call.ui.reporthistory;

import com.telnerix.call.ui.MainViewModel;
import com.telnerix.call.ui.hll.NotificationTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportHistoryMainActionSupplier implements Function0<Unit> {
    public final int variant;
    /**
     * This is a MainViewModel in variant 0 and a NotificationTab in variant 1. invoke casts it
     * back by variant.
     */
    public final Object source;
    public final ReportHistoryViewModel viewModel;

    public ReportHistoryMainActionSupplier(MainViewModel mainViewModel, ReportHistoryViewModel reportHistoryViewModel) {
        this.variant = 0;
        this.source = mainViewModel;
        this.viewModel = reportHistoryViewModel;
    }

    /**
     * This takes the view model first, the reverse of the other constructor, so the argument types
     * select the overload and the variant.
     */
    public ReportHistoryMainActionSupplier(ReportHistoryViewModel reportHistoryViewModel, NotificationTab notificationTab) {
        this.variant = 1;
        this.viewModel = reportHistoryViewModel;
        this.source = notificationTab;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Only the two constructors set the variant, so the default branch is reached only when
        // the variant is 1.
        switch (this.variant) {
            case 0: {
                ReportHistoryTopBarActions.confirmDeleteAction((MainViewModel)this.source, this.viewModel);
                return Unit.INSTANCE;
            }
            default: {
                ReportHistoryTabs.selectTabAction(this.viewModel, (NotificationTab)this.source);
                return Unit.INSTANCE;
            }
        }
    }
}
