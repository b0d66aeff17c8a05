/*
 * A no-argument action holding one NavController and forwarding it to one of three screen bodies.
 * Id 0 reaches the profile screen, id 1 the password login screen, and any other id the SMS login
 * screen.
 */
package com.telnerix.call.ui.user;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int $r8$classId;
    public final NavController f$0;

    /**
     * NavController comes first and the selector second, the reverse of the order in the int-first
     * composable wrappers.
     */
    public NavigateAction(NavController navController, int i) {
        this.$r8$classId = i;
        this.f$0 = navController;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return ProfileScreenKt$ProfileScreen$2$1.invoke$lambda$0(this.f$0);
            case 1:
                return WeChatLoginScreenKt$PasswordLoginScreen$1.invoke$lambda$0(this.f$0);
            default:
                return WeChatLoginScreenKt$SmsLoginScreen$1.invoke$lambda$0(this.f$0);
        }
    }
}
