/*
 * A Unit-returning action that starts either logout (id 0) or account deletion (any other id). It
 * passes the captured main view model, user view model and NavController to the matching launch
 * function.
 */
package com.telnerix.call.ui.user;

import androidx.navigation.NavController;

import com.telnerix.call.ui.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileNavigationAction implements Function0<Unit> {
    public final int $r8$classId;
    public final MainViewModel f$0;
    public final UserViewModel f$1;
    public final NavController f$2;

    public ProfileNavigationAction(MainViewModel mainViewModel, UserViewModel userViewModel, NavController navController, int i) {
        this.$r8$classId = i;
        this.f$0 = mainViewModel;
        this.f$1 = userViewModel;
        this.f$2 = navController;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Both branches ignore whatever the launch call yields and return Unit.INSTANCE, so
        // callers always receive Unit.
        switch (this.$r8$classId) {
            case 0:
                ProfileScreenKt.launchLogout(this.f$0, this.f$1, this.f$2);
                return Unit.INSTANCE;
            default:
                ProfileScreenKt.launchDeleteAccount(this.f$0, this.f$1, this.f$2);
                return Unit.INSTANCE;
        }
    }
}
