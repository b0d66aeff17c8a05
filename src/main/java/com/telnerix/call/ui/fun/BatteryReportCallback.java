package com.telnerix.call.ui.fun;

import androidx.compose.runtime.S0;
import androidx.compose.runtime.g0_2;

import com.telnerix.call.utils.Option;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a one-argument callback to one of three screen handlers, picked by id when invoke runs.
 */
public final class BatteryReportCallback implements Function1 {
    // selects which screen callback this instance forwards to
    public final int id;
    public final S0 state;

    public BatteryReportCallback(S0 s0, int id) {
        this.id = id;
        this.state = s0;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return BatteryScreenKt$BatteryScreen$2.selectOption(this.state, (Option) obj);
            case 1:
                // Unboxing a null argument here throws NullPointerException.
                return BatteryScreenKt$BatteryScreen$2.setEnabled(this.state, ((Boolean) obj).booleanValue());
            default:
                // Every id other than 0 or 1 ends here, and casting state to g0_2 throws
                // ClassCastException if it is not one.
                return ReportTimeScreenKt$ReportTimeScreen$4.selectValue((g0_2) this.state, ((Integer) obj).intValue());
        }
    }
}
