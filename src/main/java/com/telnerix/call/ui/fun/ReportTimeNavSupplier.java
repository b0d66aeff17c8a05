package com.telnerix.call.ui.fun;

import com.telnerix.call.utils.TimeReportUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds no state; every call runs the 测试播报 announcement with nothing captured.
 */
public final class ReportTimeNavSupplier implements Function0<Unit> {
    @Override  // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        TimeReportUtils.INSTANCE.testSpeak();
        return Unit.INSTANCE;
    }
}
