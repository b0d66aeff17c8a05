package com.telnerix.call.ui.fun;

import androidx.compose.runtime.g0_2;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback over one g0_2 state; ids 0 and 1 pick a click handler.
 */
public final class ReportTimeSupplier implements Function0 {
    // selects which screen callback this instance forwards to
    public final int id;
    public final g0_2 state;

    public ReportTimeSupplier(g0_2 state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ReportTimeScreenKt$ReportTimeScreen$3.onClick(this.state);
            case 1:
                return ReportTimeScreenKt$ReportTimeScreen$6.onClick(this.state);
            default:
                // Every id other than 0 or 1, negatives included, falls through to onStateClick.
                return ReportTimeScreenKt.onStateClick(this.state);
        }
    }
}
