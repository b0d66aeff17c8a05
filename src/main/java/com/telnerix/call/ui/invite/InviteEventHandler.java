/*
 * One-argument callback holding a single captured target. invoke pairs the target with the
 * incoming argument and dispatches to one of three static helpers chosen by kind, returning that
 * helper's result.
 */
package com.telnerix.call.ui.invite;

import androidx.compose.foundation.lazy.n_2;

import com.telnerix.call.model.UserCommission;

import kotlin.jvm.functions.Function1;

import s2.b_2;

/* Shared lambda class; kind selects which body runs. */
public final class InviteEventHandler implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and kind second, the reverse of the int-first order in the sibling
     * selector classes.
     */
    public InviteEventHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 expects an InviteViewModel target and a String argument, and kind 1 a
        // UserCommission and an n_2. Every other kind expects a String target and a b_2 argument.
        switch (this.kind) {
            case 0:
                return InviteScreenKt$InviteScreen$3$1$1$2.submitCode((InviteViewModel) this.target, (String) p1);
            case 1:
                return InviteScreenKt$SubUserDialog$3.handle((UserCommission) this.target, (n_2) p1);
            default:
                return InviteViewModel$submitInviteCode$1.applyInviteCodeParam((String) this.target, (b_2) p1);
        }
    }
}
