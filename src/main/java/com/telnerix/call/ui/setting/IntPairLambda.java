package com.telnerix.call.ui.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairLambda implements Function2<Object, Object, Unit> {
    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Object arg1, Object arg2) {
        // The bottom bar's drag end (start and end index) needs no work: the order already lives in
        // the screen's list and is saved only when the check action is tapped.
        return Unit.INSTANCE;
    }
}
