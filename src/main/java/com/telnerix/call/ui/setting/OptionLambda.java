package com.telnerix.call.ui.setting;

import com.telnerix.call.utils.Option;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionLambda<R> implements Function1<Object, R> {
    public final int kind;

    public OptionLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    @SuppressWarnings("unchecked")
    public final R invoke(Object obj) {
        // The argument type depends on kind: Integer for 0, String for 1, Option otherwise. The
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                // A row keyed by its position; the bottom-bar list now keys rows by page instead.
                return (R) (Integer) obj;
            case 1:
                // The verify dialog's onComplete: the entered password needs no work here.
                return (R) Unit.INSTANCE;
            case 2:
                SettingsScreenKt.updateCountdownThreshold((Option<?>) obj);
                return (R) Unit.INSTANCE;
            default:
                SoundSettingsScreenKt.updateAudioConflictOption((Option<?>) obj);
                return (R) Unit.INSTANCE;
        }
    }
}
