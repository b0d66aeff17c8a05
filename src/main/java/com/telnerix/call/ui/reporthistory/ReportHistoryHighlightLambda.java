/*
 * Bundles one of two report history callbacks into a Function1 that takes a single argument.
 * Variant 0 hands an Offset to dialPhoneMatch, and variant 1 hands a LazyListScope to
 * populateKeywordRow. The four Object fields are shared, and their meaning depends on which
 * constructor set the variant.
 */
package com.telnerix.call.ui.reporthistory;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.TextLayoutResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class ReportHistoryHighlightLambda implements Function1<Object, Unit> {
    public final int variant;
    /**
     * Holds the text layout MutableState for variant 0 and the ReportHistoryViewModel for variant
     * 1.
     */
    public final Object target;
    public final List list;
    /**
     * Holds the Context for variant 0 and the State of ReportHistoryUiState for variant 1. The
     * extra field holds a String for variant 0 and a Function0 for variant 1.
     */
    public final Object holder;
    public final Object extra;

    /**
     * Sets variant 0, which is used for taps on highlighted text. The list holds the IntRange
     * spans of the matches, which dialPhoneMatch tests against the tap position using the stored
     * layout.
     */
    public ReportHistoryHighlightLambda(MutableState<TextLayoutResult> g0_2Var, List<IntRange> list, Context context, String str) {
        this.variant = 0;
        this.target = g0_2Var;
        this.list = list;
        this.holder = context;
        this.extra = str;
    }

    /**
     * Sets variant 1 for the keyword row. Here the list holds the keyword Strings rather than
     * ranges, so the same field carries a different element type.
     */
    public ReportHistoryHighlightLambda(List<String> list, ReportHistoryViewModel reportHistoryViewModel, State<ReportHistoryUiState> s0, Function0<Unit> function0) {
        this.variant = 1;
        this.list = list;
        this.target = reportHistoryViewModel;
        this.holder = s0;
        this.extra = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    @SuppressWarnings("unchecked")
    public final Unit invoke(Object obj) {
        // Variant 0 expects an Offset argument and variant 1 expects a LazyListScope. Any other
        // argument type throws ClassCastException.
        switch (this.variant) {
            case 0: {
                ReportHistoryHighlightTapKt.dialPhoneMatch((MutableState<TextLayoutResult>)this.target, (List<IntRange>)this.list, (Context)this.holder, (String)this.extra, (Offset)obj);
                return Unit.INSTANCE;
            }
            default: {
                ReportHistoryScreenContentKt.populateKeywordRow((List<String>)this.list, (ReportHistoryViewModel)this.target, (State<ReportHistoryUiState>)this.holder, (Function0<Unit>)this.extra, (LazyListScope)obj);
                return Unit.INSTANCE;
            }
        }
    }
}
