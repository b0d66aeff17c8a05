/*
 * A no-argument callback that runs one user view model action chosen by kind. It then sets the
 * captured boolean state to false.
 */
package com.telnerix.call.ui.setting;

import androidx.compose.runtime.MutableState;

import com.telnerix.call.ui.user.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserStateAction implements Function0<Unit> {
    public final int kind;
    public final UserViewModel userViewModel;
    public final MutableState<Boolean> state;

    public UserStateAction(UserViewModel userViewModel, MutableState<Boolean> state, int i) {
        this.kind = i;
        this.userViewModel = userViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.kind;
        UserViewModel userViewModel = this.userViewModel;
        MutableState<Boolean> state = this.state;
        // Kind 0 logs out, kind 1 skips syncing local data to the cloud, and any other kind
        // confirms that sync.
        switch (i) {
            case 0:
                userViewModel.logout();
                break;
            case 1:
                userViewModel.skipSyncLocalToCloud();
                break;
            default:
                userViewModel.confirmSyncLocalToCloud();
                break;
        }
        // Runs after every branch, once the view model call returns, so the flag is cleared only
        // when that call did not throw.
        state.setValue(false);
        return Unit.INSTANCE;
    }
}
