package com.telnerix.call.ui.fun.appnotify;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * All branches act on the same MutableState state; id 1 opens the dialog, 0 dismisses.
 */
public final class AppGroupConfigStateSupplier implements Function0<Unit> {
    // selects which screen callback this instance forwards to
    public final int id;
    public final MutableState<Boolean> state;

    public AppGroupConfigStateSupplier(MutableState<Boolean> state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.id) {
            case 0:
                // onDismiss: the time dialog
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                // openDialog
                this.state.setValue(true);
                return Unit.INSTANCE;
            default:
                // Every id other than 0 or 1 closes the dialog.
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
