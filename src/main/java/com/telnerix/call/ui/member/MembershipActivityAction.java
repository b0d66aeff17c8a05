package com.telnerix.call.ui.member;

import com.telnerix.call.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/* Shared lambda class; kind selects which body runs. */
public final class MembershipActivityAction implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public MembershipActivityAction(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 opens the privacy policy and every other value opens the user agreement; both use
        // the captured MainActivity.
        switch (this.kind) {
            case 0:
                return MembershipScreenKt$MembershipScreen$3.openPrivacyPolicy(this.activity);
            default:
                return MembershipScreenKt$MembershipScreen$3.openUserAgreement(this.activity);
        }
    }
}
