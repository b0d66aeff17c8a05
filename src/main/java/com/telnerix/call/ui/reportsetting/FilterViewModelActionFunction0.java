package com.telnerix.call.ui.reportsetting;

import androidx.compose.runtime.g0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The types of first and second depend on the variant. For 0 and 1 they are FilterViewModel and
 * g0_2, adding to the whitelist or blacklist. Otherwise first is a Function1 and second the tag
 * String.
 */
public final class FilterViewModelActionFunction0 implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public FilterViewModelActionFunction0(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                return FilterScreenKt$FilterScreen$3$1$2$1$2.addWhitelistItem((FilterViewModel)this.first, (g0_2)this.second);
            }
            case 1: {
                return FilterScreenKt$FilterScreen$3$1$3$1$2.addBlacklistItem((FilterViewModel)this.first, (g0_2)this.second);
            }
            default: {
                Function1 function1 = (Function1)this.first;
                return FilterScreenKt$TagRow$1.removeTag((String)this.second, function1);
            }
        }
    }
}
