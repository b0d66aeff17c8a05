package com.telnerix.call.ui.setting;

import androidx.compose.runtime.g0_2;

import com.telnerix.call.ui.user.UserViewModel;

import kotlin.jvm.functions.Function0;

public final class UserStateAction implements Function0 {
    public final int kind;
    public final UserViewModel userViewModel;
    public final g0_2 state;

    public UserStateAction(UserViewModel userViewModel, g0_2 state, int i) {
        this.kind = i;
        this.userViewModel = userViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        UserViewModel userViewModel = this.userViewModel;
        g0_2 state = this.state;
        // Each kind does its view model work and then hides the dialog through the captured state.
        // Any kind above 1 confirms sync, so only 0 logs out and only 1 skips.
        switch (i) {
            case 0:
                return SettingsScreenKt$SettingsScreen$2$10.logoutAndHideDialog(userViewModel, state);
            case 1:
                return SettingsScreenKt$SettingsScreen$2$10.skipSyncAndHideDialog(userViewModel, state);
            default:
                return SettingsScreenKt$SettingsScreen$2$9.confirmSyncAndHideDialog(userViewModel, state);
        }
    }
}
