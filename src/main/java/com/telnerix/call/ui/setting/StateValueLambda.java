/*
 * A one-argument callback that forwards the value it receives, along with a captured mutable
 * state, to a theme or sound setting update chosen by kind.
 */
package com.telnerix.call.ui.setting;

import androidx.compose.runtime.MutableState;

import com.telnerix.call.theme.ThemeConfig;
import com.telnerix.call.theme.ThemeMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateValueLambda implements Function1<Object, Unit> {
    public final int kind;
    @SuppressWarnings("rawtypes")
    public final MutableState state;

    @SuppressWarnings("rawtypes")
    public StateValueLambda(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Unit invoke(Object obj) {
        int i = this.kind;
        MutableState state = this.state;
        // Kind 0 expects a ThemeMode, and every other kind expects a Float: speech rate for kind
        // 1, pitch otherwise. An argument of the wrong type fails with ClassCastException, and a
        // null Float throws NullPointerException when unboxed.
        switch (i) {
            case 0:
                ThemeSettingsScreenKt.selectThemeMode((MutableState<ThemeConfig>) state, (ThemeMode) obj);
                return Unit.INSTANCE;
            case 1:
                // Unboxed here so that updateSpeechRate receives a primitive float.
                float floatValue = ((Float) obj).floatValue();
                SoundSettingsScreenKt.updateSpeechRate((MutableState<Float>) state, floatValue);
                return Unit.INSTANCE;
            default:
                float floatValue2 = ((Float) obj).floatValue();
                SoundSettingsScreenKt.updatePitch((MutableState<Float>) state, floatValue2);
                return Unit.INSTANCE;
        }
    }
}
