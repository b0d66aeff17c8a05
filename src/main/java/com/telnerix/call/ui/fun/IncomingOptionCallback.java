/*
 * Stateless callback that casts its argument to Option and passes it to selectIncomingCallTimes;
 * any other argument type throws ClassCastException.
 */
package com.telnerix.call.ui.fun;

import com.telnerix.call.utils.Option;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IncomingOptionCallback implements Function1<Object, Unit> {
    @Override  // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        IncomingScreenKt.selectIncomingCallTimes((Option<?>) obj);
        return Unit.INSTANCE;
    }
}
