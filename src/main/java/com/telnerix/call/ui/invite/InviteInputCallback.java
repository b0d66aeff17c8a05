/*
 * One-argument callback bound to a single g0_2 holder. Both bodies pass that same holder to a
 * static helper along with the argument, which is either a typed invite code or a received
 * InviteLinkBean.
 */
package com.telnerix.call.ui.invite;

import androidx.compose.runtime.g0_2;

import com.telnerix.call.model.InviteLinkBean;

import kotlin.jvm.functions.Function1;

/* Shared lambda class; kind selects which body runs. */
public final class InviteInputCallback implements Function1 {
    public final int kind;
    public final g0_2 state;

    public InviteInputCallback(g0_2 stateHolder, int i) {
        this.kind = i;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 casts p1 to String, and any other value casts it to InviteLinkBean. An argument
        // of the wrong type therefore throws ClassCastException.
        switch (this.kind) {
            case 0:
                return InviteCodeInputCardKt$InviteCodeInputCard$3.updateInviteCode(this.state, (String) p1);
            default:
                return InviteScreenKt$InviteScreen$2$2.onInviteLinkReceived(this.state, (InviteLinkBean) p1);
        }
    }
}
