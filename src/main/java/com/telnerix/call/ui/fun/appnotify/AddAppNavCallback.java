package com.telnerix.call.ui.fun.appnotify;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

/**
 * Both branches get the same view model and controller; only id 0 confirms.
 */
public final class AddAppNavCallback implements Function0 {
    // selects which screen callback this instance forwards to
    public final int id;
    public final AddAppViewModel model;
    public final NavController navController;

    public AddAppNavCallback(AddAppViewModel AddAppViewModel, NavController navController, int id) {
        this.id = id;
        this.model = AddAppViewModel;
        this.navController = navController;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AddAppScreenKt$AddAppScreen$4$2.onConfirm(this.model, this.navController);
            default:
                // Every id other than 0 navigates back, so a wrong id quietly leaves the screen.
                return AddAppScreenKt.onNavigateBack(this.model, this.navController);
        }
    }
}
