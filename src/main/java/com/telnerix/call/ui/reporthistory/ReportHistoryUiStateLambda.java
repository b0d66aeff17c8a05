package com.telnerix.call.ui.reporthistory;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import com.telnerix.call.db.model.NotificationRecord;
import com.telnerix.call.ui.hll.NotificationTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The owner's type depends on the variant. For 0 it is a NotificationTab, used to test a record.
 * Otherwise it is a MutableState that receives a TextLayoutResult.
 */
public final class ReportHistoryUiStateLambda implements Function1<Object, Object> {
    public final int variant;
    public final Object owner;

    public ReportHistoryUiStateLambda(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    @SuppressWarnings("unchecked")
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                return ReportHistoryViewModelKt.matchesTab((NotificationTab)this.owner, (NotificationRecord)obj);
            }
            default: {
                // storeTextLayout
                ((MutableState<TextLayoutResult>)this.owner).setValue((TextLayoutResult)obj);
                return Unit.INSTANCE;
            }
        }
    }
}
