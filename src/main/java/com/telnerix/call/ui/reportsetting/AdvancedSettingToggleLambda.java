package com.telnerix.call.ui.reportsetting;

import androidx.compose.foundation.lazy.n_2;
import androidx.compose.runtime.S0;

import kotlin.jvm.functions.Function1;

/**
 * Both variants share one S0 state. Variant 0 receives an n_2 and builds the column content. Other
 * values receive a Boolean for the flip-to-mute setting.
 */
public final class AdvancedSettingToggleLambda implements Function1 {
    public final int variant;
    public final S0 state;

    public AdvancedSettingToggleLambda(S0 s0, int i) {
        this.variant = i;
        this.state = s0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                return AdvancedSettingScreenKt$AdvancedSettingScreen$2.buildLazyColumnContent(this.state, (n_2)obj);
            }
            default: {
                // Unboxing throws NullPointerException on a null argument.
                boolean z = (Boolean)obj;
                return AdvancedSettingScreenKt$AdvancedSettingScreen$2$1$1$1$1.setFlipToMuteEnabled(this.state, z);
            }
        }
    }
}
