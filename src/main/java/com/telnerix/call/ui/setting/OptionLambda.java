package com.telnerix.call.ui.setting;

import com.telnerix.call.utils.Option;

import kotlin.jvm.functions.Function1;

public final class OptionLambda implements Function1 {
    public final int kind;

    public OptionLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument type depends on kind: Integer for 0, String for 1, Option otherwise. The
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return NavBarSettingScreenKt$NavBarSettingScreen$2.itemKey((Integer) obj);
            case 1:
                return SettingsScreenKt$SettingsScreen$2.ignorePasswordInput((String) obj);
            case 2:
                return SettingsScreenKt$SettingsScreen$2.updateCountdownThreshold((Option) obj);
            default:
                return SoundSettingsScreenKt.updateAudioConflictOption((Option) obj);
        }
    }
}
