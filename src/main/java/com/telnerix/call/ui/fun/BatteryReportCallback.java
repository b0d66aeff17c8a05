package com.telnerix.call.ui.fun;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.telnerix.call.store.AppSettings;
import com.telnerix.call.utils.Option;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a one-argument callback to one of three screen handlers, picked by id when invoke runs.
 */
public final class BatteryReportCallback implements Function1<Object, Unit> {
    // selects which screen callback this instance forwards to
    public final int id;
    public final State<?> state;

    public BatteryReportCallback(State<?> s0, int id) {
        this.id = id;
        this.state = s0;
    }

    @Override  // kotlin.jvm.functions.Function1
    @SuppressWarnings("unchecked")
    public final Unit invoke(Object obj) {
        switch (this.id) {
            case 0:
                BatteryScreenKt.selectBatteryThreshold((State<AppSettings>) this.state, (Option<?>) obj);
                break;
            case 1:
                // Unboxing a null argument here throws NullPointerException.
                BatteryScreenKt.setLowBatteryEnabled((State<AppSettings>) this.state, ((Boolean) obj).booleanValue());
                break;
            default:
                // Every id other than 0 or 1 ends here, and casting state to MutableState throws
                // ClassCastException if it is not one.
                ((MutableState<Integer>) this.state).setValue((Integer) obj);
        }
        return Unit.INSTANCE;
    }
}
