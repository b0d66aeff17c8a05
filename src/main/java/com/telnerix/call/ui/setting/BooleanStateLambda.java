package com.telnerix.call.ui.setting;

import androidx.compose.runtime.State;

import com.telnerix.call.store.AppSettings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanStateLambda implements Function1<Object, Unit> {
    public final int kind;
    public final State<AppSettings> state;

    public BooleanStateLambda(State<AppSettings> state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        int i = this.kind;
        State<AppSettings> state = this.state;
        // Unboxed before the switch, so a null argument throws NullPointerException for every
        // kind. Kind 0 sets the question screen's log switch and the rest settings' hide-from-recents.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                QuestionAndPermissionScreenKt.setLog2FileSwitch(state, booleanValue);
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.setExcludeFromRecents(state, booleanValue);
                return Unit.INSTANCE;
        }
    }
}
