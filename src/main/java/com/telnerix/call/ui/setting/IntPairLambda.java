package com.telnerix.call.ui.setting;

import kotlin.jvm.functions.Function2;

public final class IntPairLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // Both arguments are cast to Integer; any other type throws ClassCastException.
        Integer num = (Integer) arg1;
        return NavBarSettingScreenKt.ignoreSwap(num, (Integer) arg2);
    }
}
