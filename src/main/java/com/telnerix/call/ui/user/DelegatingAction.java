/*
 * A no-argument action that hands its one captured Function0 to a body chosen by class id. Id 0
 * goes to the profile info card body, and every other id goes to the user profile info body.
 */
package com.telnerix.call.ui.user;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int $r8$classId;
    public final Function0 f$0;

    public DelegatingAction(int i, Function0 function0) {
        this.$r8$classId = i;
        this.f$0 = function0;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return ProfileScreenKt.ProfileInfoCard$lambda$2$lambda$1(this.f$0);
            default:
                return UserProfileCardKt.UserProfileInfo$lambda$1(this.f$0);
        }
    }
}
