/*
 * Composable content callback carrying a target, an enabled flag, an extra value and a flags int.
 * Depending on kind, it recomposes a membership plan item or the login button content, forwarding
 * the Composer and Integer it receives in invoke.
 */
package com.telnerix.call.ui.member;

import androidx.compose.foundation.layout.j0_2;
import androidx.compose.runtime.Composer;

import com.telnerix.call.model.MemberPlanBean;
import com.telnerix.call.ui.user.WeChatLoginScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Shared lambda class; kind selects which body runs. */
public final class MembershipContentLambda implements Function2 {
    public final Object extra;
    public final int flags;
    public final int kind;
    public final boolean enabled;
    public final Object target;

    /**
     * Here kind is the last parameter, unlike the other selector classes. target and extra are
     * untyped, so their runtime types must match the chosen kind.
     */
    public MembershipContentLambda(Object target, boolean enabled, Object extra, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind 0 casts target to MemberPlanBean and extra to Function0. Other kinds cast target to
        // j0_2 and extra to String, and p2 must be a non-null Integer.
        switch (this.kind) {
            case 0:
                return MembershipScreenKt.recomposeMembershipPlanItem((MemberPlanBean) this.target, this.enabled, (Function0) this.extra, this.flags, (Composer) p1, ((Integer) p2).intValue());
            default:
                return WeChatLoginScreenKt.invokeLoginButtonContent((j0_2) this.target, this.enabled, (String) this.extra, this.flags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
