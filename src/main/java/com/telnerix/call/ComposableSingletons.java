package com.telnerix.call;

import androidx.compose.runtime.internal.a_2;

/**
 * Built once when the class loads. Each field wraps one of the shared ComposableScreenRoute
 * instances, so no new route object is made per use.
 */
public abstract class ComposableSingletons {
    public static final a_2 mainScreenLambda;
    public static final a_2 hllMainScreenLambda;
    public static final a_2 appNotifyScreenLambda;

    static {
        // Each wrapper gets its own fixed int. Reusing a value from another wrapper would make two
        // entries look alike.
        ComposableScreenRoute mainScreen = ComposableScreenRoute.MAIN_SCREEN;
        mainScreenLambda = new a_2(false, -1946140622, mainScreen);
        ComposableScreenRoute hllMainScreen = ComposableScreenRoute.HLL_MAIN_SCREEN;
        hllMainScreenLambda = new a_2(false, 169493804, hllMainScreen);
        ComposableScreenRoute appNotifyScreen = ComposableScreenRoute.APP_NOTIFY_SCREEN;
        appNotifyScreenLambda = new a_2(false, 1031327406, appNotifyScreen);
    }
}
