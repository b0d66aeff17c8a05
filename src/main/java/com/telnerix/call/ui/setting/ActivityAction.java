package com.telnerix.call.ui.setting;

import com.telnerix.call.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Click action that needs only the activity, which is held for as long as the action exists.
 */
public final class ActivityAction implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActivityAction(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        // Kinds 0 to 5 each pick a fixed handler. Any other value, not just 6, opens the TTS
        // settings.
        switch (i) {
            case 0:
                return AboutScreenKt$AboutScreen$2.openPrivacyPolicy(mainActivity);
            case 1:
                return AboutScreenKt$AboutScreen$2.joinQqGroup(mainActivity);
            case 2:
                return QuestionAndPermissionScreenKt$QuestionAndPermissionScreen$3.openKeepLiveUrl(mainActivity);
            case 3:
                return QuestionAndPermissionScreenKt$QuestionAndPermissionScreen$3.shareLogFile(mainActivity);
            case 4:
                return SettingsScreenKt$SettingsScreen$2.showCountdownInfoDialog(mainActivity);
            case 5:
                return SoundSettingsScreenKt$SoundSettingsScreen$1$2.openSoundSettingsHelp(mainActivity);
            default:
                return SoundSettingsScreenKt.openTtsSettings(mainActivity);
        }
    }
}
