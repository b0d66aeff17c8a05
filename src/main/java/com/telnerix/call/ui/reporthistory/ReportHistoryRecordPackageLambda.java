package com.telnerix.call.ui.reporthistory;

import android.content.pm.PackageManager;

import androidx.compose.runtime.S0;

import com.telnerix.call.db.model.NotificationRecord;
import com.telnerix.call.ui.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * The variant is passed in freely, so callers must pair it with matching objects. Variant 0 takes
 * ReportHistoryViewModel, S0 and a NotificationRecord argument. Others take PackageManager,
 * MainActivity and a String argument.
 */
public final class ReportHistoryRecordPackageLambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ReportHistoryRecordPackageLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                return ReportHistoryScreenKt$ReportHistoryScreen$3.selectOrSearchApp((ReportHistoryViewModel)this.first, (S0)this.second, (NotificationRecord)obj);
            }
            default: {
                return ReportHistoryScreenKt$ReportHistoryScreen$3.launchApp((PackageManager)this.first, (MainActivity)this.second, (String)obj);
            }
        }
    }
}
