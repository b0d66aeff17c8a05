package com.telnerix.call.ui.reportsetting;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;

import com.telnerix.call.store.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both variants share one State. Variant 0 receives a LazyListScope and builds the column content. Other
 * values receive a Boolean for the flip-to-mute setting.
 */
public final class AdvancedSettingToggleLambda implements Function1<Object, Unit> {
    public final int variant;
    public final State<AppSettings> state;

    public AdvancedSettingToggleLambda(State<AppSettings> s0, int i) {
        this.variant = i;
        this.state = s0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                AdvancedSettingScreenKt.buildLazyColumnContent(this.state, (LazyListScope)obj);
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing throws NullPointerException on a null argument.
                boolean z = (Boolean)obj;
                AdvancedSettingScreenKt.setFlipToMuteEnabled(this.state.getValue(), z);
                return Unit.INSTANCE;
            }
        }
    }
}
