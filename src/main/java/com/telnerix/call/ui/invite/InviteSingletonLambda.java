/*
 * Capture-free no-argument callback that returns the result of one of two emptyCallback helpers.
 */
package com.telnerix.call.ui.invite;

import kotlin.jvm.functions.Function0;

/* Shared lambda class; kind selects which body runs. */
public final class InviteSingletonLambda implements Function0 {
    public final int kind;

    public InviteSingletonLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses the seventh singleton holder. Any other value, including negatives, uses the
        // eighth.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$InviteScreenKt$7.emptyCallback();
            default:
                return ComposableSingletons$InviteScreenKt$8.emptyCallback();
        }
    }
}
