package com.telnerix.call.ui.setting;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FunctionAction implements Function0 {
    public final int kind;
    /**
     * Held as the common Function supertype. Kinds 0 to 2 cast it to Function1 and any other kind
     * to Function0, so the stored function must match its kind.
     */
    public final Function function;

    public FunctionAction(Function function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Function function = this.function;
        switch (i) {
            case 0:
                return ThemeSettingsScreenKt.selectFollowSystemMode((Function1) function);
            case 1:
                return ThemeSettingsScreenKt.selectLightMode((Function1) function);
            case 2:
                return ThemeSettingsScreenKt.selectDarkMode((Function1) function);
            default:
                return QuestionAndPermissionScreenKt$QuestionAndPermissionScreen$2$1.invokeCallback((Function0) function);
        }
    }
}
