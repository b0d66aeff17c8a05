package com.telnerix.call.ui.reporthistory;

import androidx.compose.runtime.g0_2;
import androidx.compose.ui.text.F_2;

import com.telnerix.call.db.model.NotificationRecord;

import kotlin.jvm.functions.Function1;

/**
 * The owner's type depends on the variant. For 0 it is a NotificationTab, used to test a record.
 * Otherwise it is a g0_2 that receives an F_2.
 */
public final class ReportHistoryUiStateLambda implements Function1 {
    public final int variant;
    public final Object owner;

    public ReportHistoryUiStateLambda(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                return ReportHistoryViewModel$uiState$1.matchesTab((NotificationTab)this.owner, (NotificationRecord)obj);
            }
            default: {
                return ReportHistoryScreenKt.storeTextLayout((g0_2)this.owner, (F_2)obj);
            }
        }
    }
}
