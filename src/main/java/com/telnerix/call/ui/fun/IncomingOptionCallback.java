package com.telnerix.call.ui.fun;

import com.telnerix.call.utils.Option;

import kotlin.jvm.functions.Function1;

/**
 * Holds no state, so every instance acts the same and passes its Option argument straight through.
 */
public final class IncomingOptionCallback implements Function1 {
    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return IncomingScreenKt$IncomingScreen$2.selectOption((Option) obj);
    }
}
