package com.telnerix.call.ui.fun.appnotify;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both branches get the same view model and controller; only id 0 confirms.
 */
public final class AddAppNavCallback implements Function0<Unit> {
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
    public final Unit invoke() {
        switch (this.id) {
            case 0:
                // onConfirm: hands the choice back the same way as going back does
                AddAppScreenKt.goBack(this.model, this.navController);
                return Unit.INSTANCE;
            default:
                // Every id other than 0 navigates back, so a wrong id quietly leaves the screen.
                AddAppScreenKt.goBack(this.model, this.navController);
                return Unit.INSTANCE;
        }
    }
}
