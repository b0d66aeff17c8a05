package com.telnerix.call.ui.fun.appnotify;

import androidx.compose.runtime.g0_2;

import kotlin.jvm.functions.Function0;

/**
 * All branches act on the same g0_2 state; id 1 opens the dialog, 0 dismisses.
 */
public final class AppGroupConfigStateSupplier implements Function0 {
    // selects which screen callback this instance forwards to
    public final int id;
    public final g0_2 state;

    public AppGroupConfigStateSupplier(g0_2 state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AppGroupConfigScreenKt$AppGroupConfigScreen$8.onDismiss(this.state);
            case 1:
                return AppGroupConfigScreenKt.openDialog(this.state);
            default:
                // Every id other than 0 or 1 closes the dialog.
                return AppGroupConfigScreenKt.closeDialog(this.state);
        }
    }
}
