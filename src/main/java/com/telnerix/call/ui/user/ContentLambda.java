/*
 * Wraps one of three composable bodies as a Function2 that takes a composer and an Integer flags
 * value. The class id picks the body, and the three captured values are handed on with those two
 * arguments. The second constructor always sets id 1, so the first constructor serves the
 * LoginOption row and the top bar.
 */
package com.telnerix.call.ui.user;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Function0 f$1;
    public final int f$2;

    /**
     * f$0 must match the chosen body: a LoginOption for id 0, or a String for any id other than 0
     * or 1. Otherwise the cast in invoke throws ClassCastException.
     */
    public ContentLambda(Object obj, Function0 function0, int i, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = function0;
        this.f$2 = i;
    }

    /**
     * The Function1 is kept in the Object slot f$0, so invoke casts it back to Function1 for the
     * invite code dialog body.
     */
    public ContentLambda(Function0 function0, Function1 function1, int i) {
        this.$r8$classId = 1;
        this.f$1 = function0;
        this.f$0 = function1;
        this.f$2 = i;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.$r8$classId) {
            case 0:
                return WeChatLoginScreenKt.LoginOptionRow$lambda$2((LoginOption) this.f$0, this.f$1, this.f$2, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return InviteCodeDialogKt.InviteCodeDialog$lambda$1(this.f$2, (Function1) this.f$0, this.f$1, (Composer) composer, ((Integer) flags).intValue());
            default:
                return WeChatLoginScreenKt.LoginTopBar$lambda$11((String) this.f$0, this.f$1, this.f$2, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
