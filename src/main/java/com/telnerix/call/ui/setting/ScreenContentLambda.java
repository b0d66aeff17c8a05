package com.telnerix.call.ui.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Function0<Unit> callback;
    public final int flags;

    /**
     * Argument order differs from field order: the first int is stored as flags and the second as
     * kind.
     */
    public ScreenContentLambda(int i, int i2, Function0<Unit> function0) {
        this.kind = i2;
        this.callback = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer arg2) {
        int i = this.kind;
        Function0<Unit> callback = this.callback;
        int intValue = arg2.intValue();
        int flags = this.flags;
        // flags is fixed at construction, while intValue comes with the composer on each call. Any
        // kind above 1 shows the theme settings screen. Each recomposes its screen with the same
        // back callback (what Compose's restart scope does).
        switch (i) {
            case 0:
                CheckRunStateScreenKt.CheckRunStateScreen(callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                SoundSettingsScreenKt.SoundSettingsScreen(callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ThemeSettingsScreenKt.ThemeSettingsScreen(callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
