package com.telnerix.call.ui.setting;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Function0 callback;
    public final int flags;

    /**
     * Argument order differs from field order: the first int is stored as flags and the second as
     * kind.
     */
    public ScreenContentLambda(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.callback = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.kind;
        Function0 callback = this.callback;
        Composer composer = (Composer) arg1;
        int intValue = ((Integer) arg2).intValue();
        int flags = this.flags;
        // flags is fixed at construction, while intValue comes with the composer on each call. Any
        // kind above 1 shows the theme settings screen.
        switch (i) {
            case 0:
                return CheckRunStateScreenKt.recomposeScreen(callback, flags, composer, intValue);
            case 1:
                return SoundSettingsScreenKt.recomposeSoundSettingsScreen(callback, flags, composer, intValue);
            default:
                return ThemeSettingsScreenKt.showThemeSettingsScreen(callback, flags, composer, intValue);
        }
    }
}
