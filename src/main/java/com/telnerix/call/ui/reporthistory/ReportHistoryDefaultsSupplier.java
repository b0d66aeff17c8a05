/*
 * Supplies the initial value for one of five pieces of report history screen state. Each call to
 * invoke builds it through the matching ReportHistoryScreenKt default.
 */
package com.telnerix.call.ui.reporthistory;

import kotlin.jvm.functions.Function0;

public final class ReportHistoryDefaultsSupplier implements Function0 {
    public final int variant;

    public ReportHistoryDefaultsSupplier(int i) {
        this.variant = i;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 to 3 pick the query, selection, dialog and menu defaults. Any other value,
        // including negatives, gives the expanded-state default.
        switch (this.variant) {
            case 0: return ReportHistoryScreenKt.defaultQueryState();
            case 1: return ReportHistoryScreenKt.defaultSelectionState();
            case 2: return ReportHistoryScreenKt.defaultDialogState();
            case 3: return ReportHistoryScreenKt.defaultMenuState();
            default: return ReportHistoryScreenKt.defaultExpandedState();
        }
    }
}
