/*
 * No-argument callback bound to one g0_2 holder. Each kind passes that holder to a different
 * InviteScreenKt helper, which clears the sub-user dialog or hides or dismisses the QR-code
 * dialog.
 */
package com.telnerix.call.ui.invite;

import androidx.compose.runtime.g0_2;

import kotlin.jvm.functions.Function0;

/* Shared lambda class; kind selects which body runs. */
public final class InviteScreenStateSupplier implements Function0 {
    public final int kind;
    public final g0_2 state;

    public InviteScreenStateSupplier(g0_2 stateHolder, int i) {
        this.kind = i;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Only 0 reaches clearSubUserDialog and only 1 reaches hideQRCodeDialog. Every other
        // value, negatives included, dismisses.
        switch (this.kind) {
            case 0:
                return InviteScreenKt.clearSubUserDialog(this.state);
            case 1:
                return InviteScreenKt.hideQRCodeDialog(this.state);
            default:
                return InviteScreenKt.dismissQRCodeDialog(this.state);
        }
    }
}
