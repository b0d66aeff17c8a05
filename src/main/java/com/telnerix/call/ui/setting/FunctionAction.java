/*
 * Adapts a stored Kotlin function to a no-argument callback. Kinds 0 to 2 call it as a
 * one-argument function with a fixed theme mode, and any other kind calls it with no arguments.
 */
package com.telnerix.call.ui.setting;

import com.telnerix.call.theme.ThemeMode;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FunctionAction implements Function0<Unit> {
    public final int kind;
    public final Function function;

    public FunctionAction(Function function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    @SuppressWarnings("unchecked")
    public final Unit invoke() {
        int i = this.kind;
        Function function = this.function;
        // The casts are unchecked, so the stored function must match its kind. For example, a
        // Function0 stored under kind 1 fails with ClassCastException at invoke time. The wrapped
        // function's result is returned as is.
        switch (i) {
            case 0:
                return ((Function1<ThemeMode, Unit>) function).invoke(ThemeMode.FOLLOW_SYSTEM);
            case 1:
                return ((Function1<ThemeMode, Unit>) function).invoke(ThemeMode.LIGHT);
            case 2:
                return ((Function1<ThemeMode, Unit>) function).invoke(ThemeMode.DARK);
            default:
                return ((Function0<Unit>) function).invoke();
        }
    }
}
