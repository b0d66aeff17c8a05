package com.telnerix.call.ui.fun;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback over one MutableState (whether the interval dialog shows); ids 0 and 1
 * pick a click handler.
 */
public final class ReportTimeSupplier implements Function0<Unit> {
    // selects which screen callback this instance forwards to
    public final int id;
    public final MutableState<Boolean> state;

    public ReportTimeSupplier(MutableState<Boolean> state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.id) {
            case 0:
                // 取消: closes the dialog.
                this.state.setValue(false);
                break;
            case 1:
                // A tap outside or Back closes the dialog.
                this.state.setValue(false);
                break;
            default:
                // Every id other than 0 or 1, negatives included, falls through to opening the
                // dialog (the 报时间隔 row).
                this.state.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
