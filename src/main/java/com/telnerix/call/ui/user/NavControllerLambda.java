/*
 * Casts its single argument to z_2 and passes it, with the captured NavController, to a navigation
 * configuration body. The logout body runs for id 0 and the account body for any other id.
 */
package com.telnerix.call.ui.user;

import androidx.navigation.NavController;
import androidx.navigation.z_2;

import kotlin.jvm.functions.Function1;

public final class NavControllerLambda implements Function1 {
    public final int $r8$classId;
    public final NavController f$0;

    /**
     * An argument that is not a z_2 makes invoke throw ClassCastException, whichever id is set.
     */
    public NavControllerLambda(NavController navController, int i) {
        this.$r8$classId = i;
        this.f$0 = navController;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return ProfileScreenKt$ProfileScreen$3$1$3$1$1$1$1.invoke$lambda$2$configureLogoutNavigation(this.f$0, (z_2) obj);
            default:
                return ProfileScreenKt$ProfileScreen$3$1$3$1$2$1$1.invoke$lambda$1$configureAccountNavigation(this.f$0, (z_2) obj);
        }
    }
}
