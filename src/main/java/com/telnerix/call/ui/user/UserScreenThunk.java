/*
 * A no-argument action holding two objects whose types depend on the class id. It forwards both to
 * one of four bodies, spread across the invite code dialog, the login option sheet, the login
 * state effect and the WeChat login screen.
 */
package com.telnerix.call.ui.user;

import androidx.compose.runtime.g0_2;
import androidx.navigation.NavController;

import com.telnerix.call.ui.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserScreenThunk implements Function0 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * Expected pairs are: id 0, a Function1 and a g0_2; id 1, a Function1 and a LoginOption; id 2,
     * a UserViewModel and a NavController; any other id, a UserViewModel and a MainActivity. A
     * mismatch throws ClassCastException in invoke.
     */
    public UserScreenThunk(int i, Object obj, Object other) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = other;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return InviteCodeDialogKt$InviteCodeDialog$2$1.invoke$lambda$3$lambda$2((Function1) this.f$0, (g0_2) this.f$1);
            case 1:
                return WeChatLoginScreenKt$LoginOptionsSheet$1.invoke$lambda$1$lambda$0((Function1) this.f$0, (LoginOption) this.f$1);
            case 2:
                return WeChatLoginScreenKt.LoginStateEffect$lambda$1((UserViewModel) this.f$0, (NavController) this.f$1);
            default:
                return WeChatLoginScreenKt.WeChatLoginScreen$lambda$8((UserViewModel) this.f$0, (MainActivity) this.f$1);
        }
    }
}
