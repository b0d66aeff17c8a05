/*
 * A no-argument callback that picks one of two copy actions by the kind fixed at construction. It
 * passes the captured clipboard manager and activity on to that action unchanged.
 */
package com.telnerix.call.ui.setting;

import androidx.compose.ui.platform.ClipboardManager;

import com.telnerix.call.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AboutScreenAction implements Function0<Unit> {
    public final int kind;
    public final ClipboardManager clipboardHelper;
    public final MainActivity activity;

    public AboutScreenAction(ClipboardManager clipboardHelper, MainActivity mainActivity, int i) {
        this.kind = i;
        this.clipboardHelper = clipboardHelper;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        ClipboardManager clipboardHelper = this.clipboardHelper;
        // Kind 0 runs copyBeian. Every other kind, negative values included, falls through to
        // copyWechat, so the switch only tells zero from non-zero.
        switch (i) {
            case 0:
                AboutScreenKt.copyBeian(clipboardHelper, mainActivity);
                return Unit.INSTANCE;
            default:
                AboutScreenKt.copyWechat(clipboardHelper, mainActivity);
                return Unit.INSTANCE;
        }
    }
}
