/*
 * Two-argument callback that re-invokes one of two invite-code card functions with a Composer and
 * an Integer. It forwards the captured Function1 and index unchanged, and kind picks which
 * function receives them.
 */
package com.telnerix.call.ui.invite;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Shared lambda class; kind selects which body runs. */
public final class InviteCodeInputCardLambda implements Function2 {
    public final int kind;
    public final Function1 callback;
    public final int index;

    /**
     * The first int is stored as index and the second as kind. Swapping them at a call site
     * quietly routes to the wrong body.
     */
    public InviteCodeInputCardLambda(int i, int i2, Function1 function1) {
        this.kind = i2;
        this.callback = function1;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is unboxed with intValue, so a null second argument throws NullPointerException. Any
        // kind other than 0 restarts the whole card rather than only the form.
        switch (this.kind) {
            case 0:
                return InviteCodeInputCardKt.restartInviteCodeInputCardForm(this.callback, this.index, (Composer) p1, ((Integer) p2).intValue());
            default:
                return InviteCodeInputCardKt.restartInviteCodeInputCard(this.callback, this.index, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
