/*
 * Routes a Boolean switch value to one of two playback settings in AdvancedSettingScreenKt, chosen
 * by variant.
 */
package com.telnerix.call.ui.reportsetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdvancedSettingBooleanLambda implements Function1<Object, Unit> {
    public final int variant;

    public AdvancedSettingBooleanLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        // The argument is unboxed before the switch. A null or non-Boolean argument therefore
        // fails for every variant, before any setter runs.
        boolean z = (Boolean)obj;
        switch (this.variant) {
            case 0: {
                AdvancedSettingScreenKt.setBrightScreenPlayback(z);
                return Unit.INSTANCE;
            }
            default: {
                AdvancedSettingScreenKt.setScreenOffPlayback(z);
                return Unit.INSTANCE;
            }
        }
    }
}
