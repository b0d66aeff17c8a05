package com.telnerix.call.ui.setting;

import androidx.compose.runtime.S0;

import kotlin.jvm.functions.Function1;

public final class BooleanStateLambda implements Function1 {
    public final int kind;
    public final S0 state;

    public BooleanStateLambda(S0 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        S0 state = this.state;
        // Unboxed before the switch, so a null argument throws NullPointerException for every
        // kind. Kind 0 updates through the question screen and the rest through settings.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return QuestionAndPermissionScreenKt$QuestionAndPermissionScreen$3.updateStoreFlag(state, booleanValue);
            default:
                return SettingsScreenKt$SettingsScreen$2.updateStoreFlag(state, booleanValue);
        }
    }
}
