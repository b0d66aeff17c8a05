/*
 * Turns a captured navigation controller and an integer kind into a no-argument callback. The
 * callback either goes back or navigates to one of the settings routes, named by string.
 */
package com.telnerix.call.ui.setting;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavAction implements Function0<Unit> {
    public final int kind;
    public final NavHostController navController;

    public NavAction(NavHostController navHostController, int i) {
        this.kind = i;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.kind;
        NavHostController navController = this.navController;
        // Kind 0 pops the back stack, and kinds 1 to 3 open the theme, nav bar and question
        // routes. Any other kind opens "about". Each route string must match a destination in the
        // controller's graph, or navigate throws.
        switch (i) {
            case 0:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                navController.navigate("theme_setting", null, null);
                return Unit.INSTANCE;
            case 2:
                navController.navigate("nav_bar_setting", null, null);
                return Unit.INSTANCE;
            case 3:
                navController.navigate("question_permission", null, null);
                return Unit.INSTANCE;
            default:
                navController.navigate("about", null, null);
                return Unit.INSTANCE;
        }
    }
}
