/*
 * A no-argument callback over one captured mutable state. Kinds 0 to 2 set the state to false, and
 * any other kind applies the dynamic theme preset through it.
 */
package com.telnerix.call.ui.setting;

import androidx.compose.runtime.MutableState;

import com.telnerix.call.theme.ThemeConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAction implements Function0<Unit> {
    public final int kind;
    @SuppressWarnings("rawtypes")
    public final MutableState state;

    @SuppressWarnings("rawtypes")
    public StateAction(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Unit invoke() {
        int i = this.kind;
        MutableState state = this.state;
        // The state is raw, so kind must match what it holds: kinds 0 to 2 expect a Boolean state
        // and all others a ThemeConfig state.
        switch (i) {
            case 0:
            case 1:
            case 2:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ThemeSettingsScreenKt.selectDynamicPreset((MutableState<ThemeConfig>) state);
                return Unit.INSTANCE;
        }
    }
}
