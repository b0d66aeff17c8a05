package com.telnerix.call.ui.reporthistory;

import com.telnerix.call.db.model.NotificationRecord;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * A stateless mapper. Variants 0 and 1 expect a NotificationRecord and return spoken content or a
 * record key. Any other value expects a MatchResult.
 */
public final class ReportHistoryRecordMapper implements Function1 {
    public final int variant;

    public ReportHistoryRecordMapper(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                return ReportHistoryScreenKt$ReportHistoryScreen$3.speakContent((NotificationRecord)obj);
            }
            case 1: {
                return ReportHistoryScreenKt.recordKey((NotificationRecord)obj);
            }
            default: {
                return ReportHistoryScreenKt.matchValue((MatchResult)obj);
            }
        }
    }
}
