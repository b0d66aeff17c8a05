package com.telnerix.call.ui.reportsetting;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The types of first and second depend on the variant. For 0 and 1 they are FilterViewModel and
 * MutableState, adding to the whitelist or blacklist. Otherwise first is a Function1 and second the tag
 * String.
 */
public final class FilterViewModelActionFunction0 implements Function0<Unit> {
    public final int variant;
    public final Object first;
    public final Object second;

    public FilterViewModelActionFunction0(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    @SuppressWarnings("unchecked")
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                // addWhitelistItem: a blank field adds nothing; the field is cleared after adding.
                MutableState<String> input = (MutableState<String>)this.second;
                String keyword = input.getValue().trim();
                if (!keyword.isEmpty()) {
                    ((FilterViewModel)this.first).addToWhitelist(keyword);
                    input.setValue("");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // addBlacklistItem
                MutableState<String> input = (MutableState<String>)this.second;
                String keyword = input.getValue().trim();
                if (!keyword.isEmpty()) {
                    ((FilterViewModel)this.first).addToBlacklist(keyword);
                    input.setValue("");
                }
                return Unit.INSTANCE;
            }
            default: {
                // removeTag
                Function1<String, Unit> function1 = (Function1<String, Unit>)this.first;
                function1.invoke((String)this.second);
                return Unit.INSTANCE;
            }
        }
    }
}
