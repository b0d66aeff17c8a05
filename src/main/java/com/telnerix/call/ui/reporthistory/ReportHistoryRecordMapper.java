/*
 * Applies one of three per-item operations, chosen by an int given at construction. It can speak a
 * NotificationRecord's content, return a record's id, or return a regex MatchResult's text.
 */
package com.telnerix.call.ui.reporthistory;

import com.telnerix.call.db.model.NotificationRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class ReportHistoryRecordMapper implements Function1<Object, Object> {
    public final int variant;

    public ReportHistoryRecordMapper(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The input type differs by variant. Variants 0 and 1 cast it to NotificationRecord and
        // any other value casts it to MatchResult, so a wrong pairing throws ClassCastException.
        switch (this.variant) {
            case 0: {
                // This is run only for its effect, so the variant returns Unit instead of a value.
                ReportHistoryScreenContentKt.speakContent((NotificationRecord)obj);
                return Unit.INSTANCE;
            }
            case 1: {
                // recordKey: the record's id
                return ((NotificationRecord)obj).getId();
            }
            default: {
                // matchValue: the matched text
                return ((MatchResult)obj).getValue();
            }
        }
    }
}
