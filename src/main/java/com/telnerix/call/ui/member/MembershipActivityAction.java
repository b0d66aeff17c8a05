/*
 * No-argument Unit callback bound to a MainActivity. It opens either the privacy policy or the
 * user agreement through MembershipScreenKt.
 */
package com.telnerix.call.ui.member;

import com.telnerix.call.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Shared lambda class; kind selects which body runs. */
public final class MembershipActivityAction implements Function0<Unit> {
    public final MainActivity activity;
    public final int kind;

    public MembershipActivityAction(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke() {
        // Both branches discard the helper's outcome and return Unit.INSTANCE. Kind 0 opens the
        // privacy policy, and every other value opens the user agreement.
        switch (this.kind) {
            case 0:
                MembershipScreenKt.openPrivacyPolicy(this.activity);
                return Unit.INSTANCE;
            default:
                MembershipScreenKt.openUserAgreement(this.activity);
                return Unit.INSTANCE;
        }
    }
}
