package com.telnerix.call.ui.setting;

import androidx.compose.ui.platform.S_2;

import com.telnerix.call.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Copy action on the about screen. Kind 0 runs copyBeian and any other kind runs copyWechat, both
 * with the helper and activity captured here.
 */
public final class AboutScreenAction implements Function0 {
    public final int kind;
    public final S_2 clipboardHelper;
    public final MainActivity activity;

    public AboutScreenAction(S_2 clipboardHelper, MainActivity mainActivity, int i) {
        this.kind = i;
        this.clipboardHelper = clipboardHelper;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        S_2 clipboardHelper = this.clipboardHelper;
        switch (i) {
            case 0:
                return AboutScreenKt$AboutScreen$2.copyBeian(clipboardHelper, mainActivity);
            default:
                return AboutScreenKt$AboutScreen$2.copyWechat(clipboardHelper, mainActivity);
        }
    }
}
