package com.telnerix.call.ui.setting;

import androidx.compose.runtime.g0_2;

import com.telnerix.call.theme.ThemeMode;

import kotlin.jvm.functions.Function1;

public final class StateValueLambda implements Function1 {
    public final int kind;
    public final g0_2 state;

    public StateValueLambda(g0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        g0_2 state = this.state;
        // Kind 0 expects a ThemeMode. Higher kinds expect a Float, which is unboxed, so a null
        // throws NullPointerException. Kind 1 sets speech rate and any other kind sets pitch.
        switch (i) {
            case 0:
                return ThemeSettingsScreenKt$ThemeSettingsScreen$2.selectThemeMode(state, (ThemeMode) obj);
            case 1:
                float floatValue = ((Float) obj).floatValue();
                return SoundSettingsScreenKt.updateSpeechRate(state, floatValue);
            default:
                float floatValue2 = ((Float) obj).floatValue();
                return SoundSettingsScreenKt.updatePitch(state, floatValue2);
        }
    }
}
