/*
 * A one-argument function with no captured state that routes its argument to one of seven bodies
 * by class id. The expected argument type changes with the id: M_2 for ids 0, 1, 3 and any id
 * outside 0 to 5, z_2 for ids 2 and 5, and e_2 for id 4.
 */
package com.telnerix.call.ui.user;

import androidx.navigation.M_2;
import androidx.navigation.z_2;

import kotlin.jvm.functions.Function1;

import s2.e_2;

public final class UserEffectHandler implements Function1 {
    public final int $r8$classId;

    public UserEffectHandler(int i) {
        this.$r8$classId = i;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Id 4 is the only body that lives in UserViewModel; the others belong to the profile and
        // login screen classes. A wrongly typed argument throws ClassCastException at the cast.
        switch (this.$r8$classId) {
            case 0:
                return ProfileScreenKt$ProfileScreen$3$1$3$1$1$1$1.invoke$lambda$2$lambda$1$setPopUpInclusive((M_2) obj);
            case 1:
                return ProfileScreenKt$ProfileScreen$3$1$3$1$2$1$1.invoke$lambda$1$lambda$0$setPopUpInclusive((M_2) obj);
            case 2:
                return WeChatLoginScreenKt$LoginStateEffect$1$1.invokeSuspend$lambda$0$lambda$0((z_2) obj);
            case 3:
                return WeChatLoginScreenKt$LoginStateEffect$1$1.invokeSuspend$lambda$0$lambda$1((M_2) obj);
            case 4:
                return UserViewModel.getCurrentUser$lambda$4((e_2) obj);
            case 5:
                return WeChatLoginScreenKt.LoginBody$lambda$1$lambda$0((z_2) obj);
            default:
                return WeChatLoginScreenKt.fallbackNavigateToMain$lambda$9((M_2) obj);
        }
    }
}
