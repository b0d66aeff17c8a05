/*
 * A two-argument error callback holding a UserViewModel. It casts its arguments to a com.drake.net
 * scope and a Throwable, then hands them with the view model to the invite code auto-bind handler
 * for id 0, or to the login handler for any other id.
 */
package com.telnerix.call.ui.user;

import kotlin.jvm.functions.Function2;

public final class UserErrorHandler implements Function2 {
    public final int $r8$classId;
    public final UserViewModel f$0;

    public UserErrorHandler(UserViewModel userViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = userViewModel;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object error) {
        switch (this.$r8$classId) {
            case 0:
                return UserViewModel.autoBindInviteCode$lambda$3(this.f$0, (com.drake.net.scope.b_2) scope, (Throwable) error);
            default:
                return UserViewModel$login$1.invokeSuspend$lambda$8$lambda$7$lambda$6$lambda$5(this.f$0, (com.drake.net.scope.b_2) scope, (Throwable) error);
        }
    }
}
