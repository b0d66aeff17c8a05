package com.telnerix.call.ui.setting;

import androidx.compose.runtime.g0_2;

import kotlin.jvm.functions.Function0;

public final class StateAction implements Function0 {
    public final int kind;
    public final g0_2 state;

    public StateAction(g0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        g0_2 state = this.state;
        // Every kind acts on the same captured state. Kinds 0 to 2 dismiss a settings dialog, and
        // any other kind selects the dynamic theme preset.
        switch (i) {
            case 0:
                return SettingsScreenKt$SettingsScreen$2.dismissSetPasswordDialog(state);
            case 1:
                return SettingsScreenKt$SettingsScreen$2.dismissInputPasswordDialog(state);
            case 2:
                return SettingsScreenKt$SettingsScreen$2.dismissSyncDialog(state);
            default:
                return ThemeSettingsScreenKt$ThemeSettingsScreen$2$1$2$1$1.selectDynamicPreset(state);
        }
    }
}
