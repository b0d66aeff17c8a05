/*
 * Composable content for the three login screens. The class id picks SMS (0), WeChat (1) or
 * password (any other id) login. Each receives the captured NavController, UserViewModel and two
 * ints, plus the composer and its unboxed Integer flags.
 */
package com.telnerix.call.ui.user;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int $r8$classId;
    public final int f$0;
    public final int f$1;
    public final NavController f$2;
    public final UserViewModel f$3;

    /**
     * The two ints arrive after the view model but are stored as f$0 and f$1. invoke passes them
     * in that order, after the controller and view model.
     */
    public ScreenContentLambda(NavController navController, UserViewModel userViewModel, int i, int j, int classId) {
        this.$r8$classId = classId;
        this.f$0 = i;
        this.f$1 = j;
        this.f$2 = navController;
        this.f$3 = userViewModel;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.$r8$classId) {
            case 0:
                return WeChatLoginScreenKt.SmsLoginScreen$lambda$11(this.f$2, this.f$3, this.f$0, this.f$1, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return WeChatLoginScreenKt.WeChatLoginScreen$lambda$7(this.f$2, this.f$3, this.f$0, this.f$1, (Composer) composer, ((Integer) flags).intValue());
            default:
                return WeChatLoginScreenKt.PasswordLoginScreen$lambda$11(this.f$2, this.f$3, this.f$0, this.f$1, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
