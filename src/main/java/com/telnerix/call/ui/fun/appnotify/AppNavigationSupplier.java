package com.telnerix.call.ui.fun.appnotify;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.telnerix.call.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * What target must be depends on id: NavController for 0, MainActivity for 1, NavHostController
 * for 2, Function0 otherwise.
 */
public final class AppNavigationSupplier implements Function0 {
    // selects which screen callback this instance forwards to
    public final int id;
    public final Object target;

    public AppNavigationSupplier(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AppGroupConfigScreenKt$AppGroupConfigScreen$2$1.navigateBack((NavController) this.target);
            case 1:
                return AppGroupConfigScreenKt$AppGroupConfigScreen$2$2.onAction((MainActivity) this.target);
            case 2:
                return AppNotifyScreenKt$AppNotifyScreen$1$1.navigateBack((NavHostController) this.target);
            default:
                // A target of the wrong type is only caught here, as ClassCastException at invoke
                // time.
                return AddAppScreenKt.invokeCallback((Function0) this.target);
        }
    }
}
