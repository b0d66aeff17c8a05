package com.telnerix.call.ui.reportsetting;

import androidx.compose.runtime.g0_2;

import kotlin.jvm.functions.Function1;

/**
 * Every variant writes a String into the same g0_2. Variants 0 and 1 update URL input, and any
 * other value updates the intercept-tips input.
 */
public final class FilterGroupStringLambda implements Function1 {
    public final int variant;
    public final g0_2 state;

    public FilterGroupStringLambda(g0_2 g0_2Var, int i) {
        this.variant = i;
        this.state = g0_2Var;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                return FilterScreenKt$FilterScreen$3$1$2.updateUrlInput(this.state, (String)obj);
            }
            case 1: {
                return FilterScreenKt$FilterScreen$3$1$3.updateUrlInputText(this.state, (String)obj);
            }
            default: {
                return FilterScreenKt$FilterScreen$3$1$3.updateInterceptTipsInput(this.state, (String)obj);
            }
        }
    }
}
