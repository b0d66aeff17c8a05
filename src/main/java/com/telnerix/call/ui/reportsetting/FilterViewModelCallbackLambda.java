package com.telnerix.call.ui.reportsetting;

import kotlin.jvm.functions.Function1;

public final class FilterViewModelCallbackLambda implements Function1 {
    public final int variant;
    public final FilterViewModel viewModel;

    public FilterViewModelCallbackLambda(FilterViewModel filterViewModel, int i) {
        this.variant = i;
        this.viewModel = filterViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument type depends on the variant: 0 and 3 expect a Boolean, 1 and 2 a String.
        // Variant 1 removes a whitelist item and variant 2 a blacklist item. A wrong type throws
        // ClassCastException.
        switch (this.variant) {
            case 0: {
                boolean z = (Boolean)obj;
                return FilterScreenKt$FilterScreen$3$1$1.updateSkipLastMessage(this.viewModel, z);
            }
            case 1: {
                return FilterScreenKt$FilterScreen$3$1$2.removeWhitelistItem(this.viewModel, (String)obj);
            }
            case 2: {
                return FilterScreenKt$FilterScreen$3$1$3.removeBlacklistItem(this.viewModel, (String)obj);
            }
            default: {
                boolean z = (Boolean)obj;
                return FilterScreenKt$FilterScreen$3$1$3.updateEnableInterceptTips(this.viewModel, z);
            }
        }
    }
}
