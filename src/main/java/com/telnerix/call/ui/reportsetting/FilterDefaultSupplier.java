package com.telnerix.call.ui.reportsetting;

import kotlin.jvm.functions.Function0;

/**
 * Captures nothing. invoke always delegates to FilterScreenKt.unitResult().
 */
public final class FilterDefaultSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return FilterScreenKt.unitResult();
    }
}
