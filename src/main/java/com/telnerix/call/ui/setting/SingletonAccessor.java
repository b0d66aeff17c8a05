package com.telnerix.call.ui.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions that capture nothing but kind. Kinds 0 to 2 do nothing (an icon button with no action,
 * the set-password dialog's onConfirm, which saves in onComplete, and one of the guide's), and any
 * higher kind runs speakTestVoice.
 */
public final class SingletonAccessor implements Function0<Unit> {
    public final int kind;

    public SingletonAccessor(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return Unit.INSTANCE;
            default:
                SoundSettingsScreenKt.speakTestVoice();
                return Unit.INSTANCE;
        }
    }
}
