/*
 * Packs a selector and two captured values into one no-argument callback. invoke casts the values
 * back to the types that the chosen static helper expects and returns that helper's result. Each
 * instance must be built with values that match its kind.
 */
package com.telnerix.call.ui.invite;

import androidx.compose.runtime.g0_2;
import androidx.compose.ui.platform.S_2;

import com.telnerix.call.model.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Shared lambda class; kind selects which body runs. */
public final class InviteCardAction implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    /**
     * The selector comes first in the parameter list, then the two captured values. This differs
     * from the field order.
     */
    public InviteCardAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // Kind 0 submits an invite code. Every other value, not only 1, copies the user's invite
        // code. A capture of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return InviteCodeInputCardKt$InviteCodeInputCard$3.submitInviteCode((Function1) this.first, (g0_2) this.second);
            default:
                return InviteScreenKt$CommissionIntroCard$1.copyInviteCode((S_2) this.first, (User) this.second);
        }
    }
}
