package com.telnerix.call.ui.setting;

import kotlin.jvm.functions.Function0;

/**
 * Actions that capture nothing but kind. Kinds 0 to 2 call the handlers shown, and any higher kind
 * runs speakTestVoice.
 */
public final class SingletonAccessor implements Function0 {
    public final int kind;

    public SingletonAccessor(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$WebViewScreenKt$3.noOpAction();
            case 1:
                return SettingsScreenKt$SettingsScreen$2.doNothing();
            case 2:
                return QuestionAndPermissionScreenKt.doNothing();
            default:
                return SoundSettingsScreenKt.speakTestVoice();
        }
    }
}
