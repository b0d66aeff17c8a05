package com.telnerix.call.ui.reporthistory;

import android.content.Context;

import androidx.compose.foundation.lazy.n_2;
import androidx.compose.runtime.S0;
import androidx.compose.runtime.g0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import selection.PickerSelection;

/**
 * Each constructor fixes the variant, so target, holder and extra always hold the types that
 * invoke casts them back to.
 */
public final class ReportHistoryHighlightLambda implements Function1 {
    public final int variant;
    public final Object target;
    public final List list;
    public final Object holder;
    public final Object extra;

    public ReportHistoryHighlightLambda(g0_2 g0_2Var, List list, Context context, String str) {
        this.variant = 0;
        this.target = g0_2Var;
        this.list = list;
        this.holder = context;
        this.extra = str;
    }

    /**
     * Here the parameter order differs from the first constructor: list comes before the object
     * stored in target.
     */
    public ReportHistoryHighlightLambda(List list, ReportHistoryViewModel reportHistoryViewModel, S0 s0, Function0 function0) {
        this.variant = 1;
        this.list = list;
        this.target = reportHistoryViewModel;
        this.holder = s0;
        this.extra = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 expects a PickerSelection argument and variant 1 expects an n_2. Any other
        // argument type throws ClassCastException.
        switch (this.variant) {
            case 0: {
                return ReportHistoryScreenKt$HighlightText$2$1.dialPhoneMatch((g0_2)this.target, this.list, (Context)this.holder, (String)this.extra, (PickerSelection)obj);
            }
            default: {
                return ReportHistoryScreenKt$ReportHistoryScreen$3.populateKeywordRow(this.list, (ReportHistoryViewModel)this.target, (S0)this.holder, (Function0)this.extra, (n_2)obj);
            }
        }
    }
}
