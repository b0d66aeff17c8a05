package com.telnerix.call.ui.reporthistory;

import kotlin.jvm.functions.Function0;

/**
 * The caller chooses the variant, so it must pair it with a matching target.
 */
public final class ReportHistoryViewModelAction implements Function0 {
    public final int variant;
    public final Object target;

    public ReportHistoryViewModelAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 and 1 cast target to ReportHistoryViewModel. Any other value casts it to
        // Function0.
        switch (this.variant) {
            case 0: {
                return ReportHistoryScreenKt$ReportHistoryScreen$2$3.clearSelectionAction((ReportHistoryViewModel)this.target);
            }
            case 1: {
                return ReportHistoryScreenKt$ReportHistoryScreen$2$3.selectAllAction((ReportHistoryViewModel)this.target);
            }
            default: {
                return ReportHistoryScreenKt$ReportHistoryScreen$3$1$2$1$2.invokeFilterAction((Function0)this.target);
            }
        }
    }
}
