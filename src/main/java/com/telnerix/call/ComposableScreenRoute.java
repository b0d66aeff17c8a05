package com.telnerix.call;

import com.telnerix.call.ui.MainScreenKt;
import com.telnerix.call.ui.fun.appnotify.AppNotifyScreenKt;
import com.telnerix.call.ui.hll.HLLMainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * One Function4 class serves three screens, chosen by `screen`. Only the three shared instances
 * below are created here.
 */
public final class ComposableScreenRoute implements Function4 {
    public static final ComposableScreenRoute MAIN_SCREEN = new ComposableScreenRoute(0);
    public static final ComposableScreenRoute HLL_MAIN_SCREEN = new ComposableScreenRoute(1);
    public static final ComposableScreenRoute APP_NOTIFY_SCREEN = new ComposableScreenRoute(2);
    public final int screen;

    /**
     * 0 selects MainScreen and 1 selects HLLMainScreen. Any other value, not just 2, falls to
     * AppNotifyScreen.
     */
    public ComposableScreenRoute(int screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each branch repeats the same four casts, so a wrong argument type throws
        // ClassCastException before any screen is drawn.
        switch (screen) {
            case 0:
                {
                    androidx.compose.animation.f_2 composable = (androidx.compose.animation.f_2) obj;
                    androidx.navigation.i backStackEntry = (androidx.navigation.i) obj2;
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj3;
                    androidx.compose.foundation.text.modifiers.e_2.s((Number) obj4, composable, "$this$composable",
                            backStackEntry, "backStackEntry");
                    MainScreenKt.MainScreen(composer, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.animation.f_2 composable = (androidx.compose.animation.f_2) obj;
                    androidx.navigation.i backStackEntry = (androidx.navigation.i) obj2;
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj3;
                    androidx.compose.foundation.text.modifiers.e_2.s((Number) obj4, composable, "$this$composable",
                            backStackEntry, "backStackEntry");
                    HLLMainScreenKt.HLLMainScreen(composer, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.animation.f_2 composable = (androidx.compose.animation.f_2) obj;
                    androidx.navigation.i backStackEntry = (androidx.navigation.i) obj2;
                    androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj3;
                    androidx.compose.foundation.text.modifiers.e_2.s((Number) obj4, composable, "$this$composable",
                            backStackEntry, "backStackEntry");
                    // AppNotifyScreen is called with null as its first argument and a trailing 1,
                    // unlike the other two screens.
                    AppNotifyScreenKt.AppNotifyScreen(null, composer, 0, 1);
                    return Unit.INSTANCE;
                }
        }
    }
}
