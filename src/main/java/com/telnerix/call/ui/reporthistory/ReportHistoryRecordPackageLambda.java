package com.telnerix.call.ui.reporthistory;

import android.content.pm.PackageManager;

import androidx.compose.runtime.State;

import com.telnerix.call.db.model.NotificationRecord;
import com.telnerix.call.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The variant is passed in freely, so callers must pair it with matching objects. Variant 0 takes
 * ReportHistoryViewModel, State and a NotificationRecord argument. Others take PackageManager,
 * MainActivity and a String argument (a package name).
 */
public final class ReportHistoryRecordPackageLambda implements Function1<Object, Unit> {
    public final int variant;
    public final Object first;
    public final Object second;

    public ReportHistoryRecordPackageLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    @SuppressWarnings("unchecked")
    public final Unit invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                ReportHistoryScreenContentKt.selectOrSearchApp((ReportHistoryViewModel)this.first, (State<ReportHistoryUiState>)this.second, (NotificationRecord)obj);
                return Unit.INSTANCE;
            }
            default: {
                ReportHistoryScreenContentKt.launchApp((PackageManager)this.first, (MainActivity)this.second, (String)obj);
                return Unit.INSTANCE;
            }
        }
    }
}
