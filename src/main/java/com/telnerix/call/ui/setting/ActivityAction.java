/*
 * A no-argument callback that runs one of several settings actions needing only the main activity.
 * An integer kind captured at construction chooses the action. Each invoke reads kind, dispatches
 * once and passes the activity through unchanged.
 */
package com.telnerix.call.ui.setting;

import com.telnerix.call.ui.MainActivity;

import com.telnerix.call.ext.IntentExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0<Unit> {
    public final int kind;
    public final MainActivity activity;

    public ActivityAction(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        // Kinds 0 to 5 map to fixed actions. Any other value, such as 6 or -1, reaches the default
        // and opens TTS settings, so a wrong kind runs openTtsSettings instead of failing.
        switch (i) {
            case 0:
                AboutScreenKt.openPrivacyPolicy(mainActivity);
                return Unit.INSTANCE;
            case 1:
                IntentExtKt.joinQQGroup(mainActivity);
                return Unit.INSTANCE;
            case 2:
                QuestionAndPermissionScreenKt.openKeepLiveUrl(mainActivity);
                return Unit.INSTANCE;
            case 3:
                QuestionAndPermissionScreenKt.shareLogFile(mainActivity);
                return Unit.INSTANCE;
            case 4:
                SettingsScreenKt.showCountdownInfoDialog(mainActivity);
                return Unit.INSTANCE;
            case 5:
                SoundSettingsScreenKt.openSoundSettingsHelp(mainActivity);
                return Unit.INSTANCE;
            default:
                SoundSettingsScreenKt.openTtsSettings(mainActivity);
                return Unit.INSTANCE;
        }
    }
}
