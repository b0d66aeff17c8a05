package com.telnerix.call.ui.reportsetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures nothing. invoke does nothing and returns Unit: a keyword chip's own click.
 */
public final class FilterDefaultSupplier implements Function0<Unit> {
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
