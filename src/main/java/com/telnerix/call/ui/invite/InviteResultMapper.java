/*
 * Stateless one-argument callback whose only field is the selector. Two kinds hand an e_2 to no-op
 * configuration helpers, and the rest forward a String to a preview helper.
 */
package com.telnerix.call.ui.invite;

import kotlin.jvm.functions.Function1;

import s2.e_2;

/* Shared lambda class; kind selects which body runs. */
public final class InviteResultMapper implements Function1 {
    public final int kind;

    public InviteResultMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kinds 0 and 1 both cast p1 to e_2. Anything else treats it as a String.
        switch (this.kind) {
            case 0:
                return InviteViewModel$inviteLink$1.applyNoOpConfig((e_2) p1);
            case 1:
                return InviteViewModel$loadInviteData$1.applyNoOpConfig((e_2) p1);
            default:
                return InviteCodeInputCardKt.previewInviteCodeChange((String) p1);
        }
    }
}
