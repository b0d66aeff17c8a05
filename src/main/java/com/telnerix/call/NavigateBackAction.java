/*
 * A no-argument callback that moves its NavHostController either back one screen or to the
 * "filter" route, depending on the id fixed at construction. It returns Unit, so it fits wherever
 * a Kotlin () -> Unit is expected.
 */
package com.telnerix.call;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves many callers; actionId picks the behaviour. Every id except 13 runs the same
 * navController.popBackStack() call, and ids outside 0..16 fall to the default with that same call.
 */
public final class NavigateBackAction implements Function0<Unit> {
    public final int actionId;
    public final NavHostController navController;

    /**
     * The arguments come controller first and id second, the reverse of the field order. The
     * controller isn't checked here, so a null one only fails, with NullPointerException, when
     * invoke runs.
     */
    public NavigateBackAction(NavHostController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    /**
     * The boolean that popBackStack returns is ignored on every back branch, so when nothing can
     * be popped the caller still gets Unit and no signal. For example, an action built with id 13
     * navigates when invoked, while one built with id 40 falls to the default and pops.
     */
    @Override
    public final Unit invoke() {
        switch (actionId) {
            case 0:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 6:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 7:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 8:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 9:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 11:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 12:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 13:
                // Opens the "filter" route instead of going back
                navController.navigate("filter");
                return Unit.INSTANCE;
            case 14:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 15:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 16:
                navController.popBackStack();
                return Unit.INSTANCE;
            default:
                navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
