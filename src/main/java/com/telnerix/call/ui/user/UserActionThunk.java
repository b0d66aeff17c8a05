/*
 * A no-argument action with one captured object whose type depends on the class id. It holds a
 * UserViewModel for id 0, a MainActivity for id 1 and a g0_2 for any other id, and passes that
 * object to the matching body.
 */
package com.telnerix.call.ui.user;

import androidx.compose.runtime.g0_2;

import com.telnerix.call.ui.MainActivity;

import kotlin.jvm.functions.Function0;

public final class UserActionThunk implements Function0 {
    public final int $r8$classId;
    public final Object f$0;

    /**
     * Passing an object of the wrong type for the id makes invoke throw ClassCastException.
     */
    public UserActionThunk(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return ProfileScreenKt$ProfileScreen$3$1$3$1$2$1$1.invoke$lambda$1$lambda$0((UserViewModel) this.f$0);
            case 1:
                return WeChatLoginScreenKt.LoginBody$lambda$4((MainActivity) this.f$0);
            default:
                return WeChatLoginScreenKt.LoginBody$lambda$4$lambda$3((g0_2) this.f$0);
        }
    }
}
