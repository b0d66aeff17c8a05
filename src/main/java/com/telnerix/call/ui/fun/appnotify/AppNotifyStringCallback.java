package com.telnerix.call.ui.fun.appnotify;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * target depends on id: AppGroupConfigViewModel for 0, AppNotifyViewModel for 1, NavHostController
 * for 2, Function0 otherwise.
 */
public final class AppNotifyStringCallback implements Function1 {
    // selects which screen callback this instance forwards to
    public final int id;
    public final Object target;

    public AppNotifyStringCallback(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return AppGroupConfigScreenKt$AppGroupConfigScreen$4$1$1.onNameChange((AppGroupConfigViewModel) this.target, (String) obj);
            case 1:
                return AppNotifyScreenKt$AppNotifyScreen$3.onItemAction((AppNotifyViewModel) this.target, (String) obj);
            case 2:
                return AppNotifyScreenKt$AppNotifyScreen$3.openItem((NavHostController) this.target, (String) obj);
            default:
                // Unlike the other branches, this one expects a Boolean argument, and a null
                // throws NullPointerException.
                return AddAppScreenKt.onCheckedChange((Function0) this.target, ((Boolean) obj).booleanValue());
        }
    }
}
