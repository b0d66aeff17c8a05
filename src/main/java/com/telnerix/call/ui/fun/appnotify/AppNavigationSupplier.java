package com.telnerix.call.ui.fun.appnotify;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.telnerix.call.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What target must be depends on id: NavController for 0, MainActivity for 1, NavHostController
 * for 2, Function0 otherwise.
 */
public final class AppNavigationSupplier implements Function0<Unit> {
    // selects which screen callback this instance forwards to
    public final int id;
    public final Object target;

    public AppNavigationSupplier(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override  // kotlin.jvm.functions.Function0
    @SuppressWarnings("unchecked")
    public final Unit invoke() {
        switch (this.id) {
            case 0:
                // navigateBack: the config screen's back icon
                ((NavController) this.target).popBackStack();
                return Unit.INSTANCE;
            case 1:
                // onAction: the config screen's 使用说明 icon
                AppGroupConfigUsageAction.showUsageDialog((MainActivity) this.target);
                return Unit.INSTANCE;
            case 2:
                // navigateBack: the group list's back icon
                ((NavHostController) this.target).popBackStack();
                return Unit.INSTANCE;
            default:
                // A target of the wrong type is only caught here, as ClassCastException at invoke
                // time.
                ((kotlin.jvm.functions.Function0<Unit>) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
