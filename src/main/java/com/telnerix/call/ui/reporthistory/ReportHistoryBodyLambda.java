/*
 * Packs the arguments of a report history body composable into one Function2 so Compose can call
 * it again on recomposition. The same eleven captured values go to one of two functions in
 * ReportHistoryScreenKt, chosen by variant, along with the Composer and the int that Compose
 * passes in. Nothing is stored or changed here; each call only forwards.
 */
package com.telnerix.call.ui.reporthistory;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.I_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ReportHistoryBodyLambda implements Function2 {
    public final int variant;
    public final String text;
    public final String tag;
    public final I_2 style;
    public final long color;
    public final int minLines;
    public final int maxLines;
    public final List items;
    public final long backgroundColor;
    public final int overflow;
    public final int softWrap;

    /**
     * The variant comes last in the argument list (i5) but is set first. Callers pass text, tag,
     * style, color, minLines, maxLines, items, backgroundColor, overflow, softWrap and then the
     * variant, so swapping two int arguments silently swaps fields.
     */
    public ReportHistoryBodyLambda(String str, String str2, I_2 i_2, long j, int i, int i2, List list, long j2, int i3, int i4, int i5) {
        this.variant = i5;
        this.text = str;
        this.tag = str2;
        this.style = i_2;
        this.color = j;
        this.minLines = i;
        this.maxLines = i2;
        this.items = list;
        this.backgroundColor = j2;
        this.overflow = i3;
        this.softWrap = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 calls recomposeBody and every other value calls recomposeBodyEarly. For
        // example, a variant of 7 takes the default branch with the same arguments.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing the second argument throws NullPointerException if it is null. A first
                // argument that is not a Composer throws ClassCastException.
                int intValue = ((Integer) obj2).intValue();
                List list = this.items;
                int i = this.overflow;
                int i2 = this.softWrap;
                return ReportHistoryScreenKt.recomposeBody(this.text, this.tag, this.style, this.color, this.minLines, this.maxLines, list, this.backgroundColor, i, i2, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.overflow;
                int i4 = this.softWrap;
                return ReportHistoryScreenKt.recomposeBodyEarly(this.text, this.tag, this.style, this.color, this.minLines, this.maxLines, this.items, this.backgroundColor, i3, i4, composer2, intValue2);
        }
    }
}
