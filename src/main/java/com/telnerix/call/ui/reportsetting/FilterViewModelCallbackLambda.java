/*
 * Forwards one UI callback value to one of four FilterViewModel setters chosen by variant. The
 * argument's type depends on the variant: Boolean for 0 and the default, and String for 1 and 2.
 */
package com.telnerix.call.ui.reportsetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterViewModelCallbackLambda implements Function1<Object, Unit> {
    public final int variant;
    public final FilterViewModel viewModel;

    public FilterViewModelCallbackLambda(FilterViewModel filterViewModel, int i) {
        this.variant = i;
        this.viewModel = filterViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Unboxing throws NullPointerException on null, and a String here throws
                // ClassCastException.
                boolean z = (Boolean)obj;
                this.viewModel.setSkipLastMessage(z);
                return Unit.INSTANCE;
            }
            case 1: {
                // Variants 1 and 2 pass the tag String straight through; the view model decides
                // what happens to unknown tags.
                this.viewModel.removeFromWhitelist((String)obj);
                return Unit.INSTANCE;
            }
            case 2: {
                this.viewModel.removeFromBlacklist((String)obj);
                return Unit.INSTANCE;
            }
            default: {
                boolean z = (Boolean)obj;
                this.viewModel.setEnableInterceptTips(z);
                return Unit.INSTANCE;
            }
        }
    }
}
