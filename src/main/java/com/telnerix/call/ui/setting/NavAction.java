package com.telnerix.call.ui.setting;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 per navigation target, all using the same captured controller, so one class serves
 * every settings screen link.
 */
public final class NavAction implements Function0 {
    public final int kind;
    public final NavHostController navController;

    public NavAction(NavHostController navHostController, int i) {
        this.kind = i;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        NavHostController navController = this.navController;
        // Any kind other than 0 to 3 opens the about screen, so an unexpected value still
        // navigates instead of failing.
        switch (i) {
            case 0:
                return AboutScreenKt$AboutScreen$1$1.navigateBack(navController);
            case 1:
                return SettingsScreenKt$SettingsScreen$2.navigateToThemeSetting(navController);
            case 2:
                return SettingsScreenKt$SettingsScreen$2.navigateToNavBarSetting(navController);
            case 3:
                return SettingsScreenKt$SettingsScreen$2.navigateToQuestionPermission(navController);
            default:
                return SettingsScreenKt$SettingsScreen$2.navigateToAbout(navController);
        }
    }
}
