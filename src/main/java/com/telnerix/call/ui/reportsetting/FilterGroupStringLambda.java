package com.telnerix.call.ui.reportsetting;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every variant writes a String into the same MutableState. Variants 0 and 1 update URL input, and any
 * other value updates the intercept-tips input.
 */
public final class FilterGroupStringLambda implements Function1<Object, Unit> {
    public final int variant;
    public final MutableState<String> state;

    public FilterGroupStringLambda(MutableState<String> g0_2Var, int i) {
        this.variant = i;
        this.state = g0_2Var;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // updateUrlInput: the whitelist field
                this.state.setValue((String)obj);
                return Unit.INSTANCE;
            }
            case 1: {
                // updateUrlInputText: the blacklist field
                this.state.setValue((String)obj);
                return Unit.INSTANCE;
            }
            default: {
                // updateInterceptTipsInput
                this.state.setValue((String)obj);
                return Unit.INSTANCE;
            }
        }
    }
}
