/*
 * No-argument callback that, depending on kind, either goes back through a NavHostController or
 * runs a captured Function0.
 */
package com.telnerix.call.ui.invite;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

/* Shared lambda class; kind selects which body runs. */
public final class InviteNavigationAction implements Function0 {
    public final int kind;
    public final Object target;

    public InviteNavigationAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a NavHostController target. Every other kind casts the target to Function0
        // instead.
        switch (this.kind) {
            case 0:
                return InviteScreenKt$InviteScreen$2$1.goBack((NavHostController) this.target);
            default:
                return InviteScreenKt.invokeOnClick((Function0) this.target);
        }
    }
}
