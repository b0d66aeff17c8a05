package com.telnerix.call.ui.fun;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state; every call goes to onClose with nothing captured.
 */
public final class ReportTimeNavSupplier implements Function0 {
    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ReportTimeScreenKt$ReportTimeScreen$6.onClose();
    }
}
