/*
 * A one-argument function that routes its captured object and its argument by class id to one of
 * eight bodies. Ids 1 to 6 pair a request value with an s2.b_2 argument: an auto-bind bean, a
 * HashMap, the password UI state, an SMS login or code request, or a String. Id 0 and the default
 * instead feed a String argument to the invite code dialog or the login body.
 */
package com.telnerix.call.ui.user;

import androidx.compose.runtime.g0_2;

import com.telnerix.call.model.AutoBindInviteBean;
import com.telnerix.call.model.SmsCodeRequest;
import com.telnerix.call.model.SmsLoginRequest;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class UserViewModelLambda implements Function1 {
    public final int $r8$classId;
    public final Object f$0;

    /**
     * The captured object must have the type its id expects. Id 0 expects a g0_2 and the default a
     * UserViewModel; the others follow the casts in invoke.
     */
    public UserViewModelLambda(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 1 to 6 all reach UserViewModel coroutine bodies, covering auto-bind, WeChat auth
        // login, password login, SMS login, SMS code sending and invite code submission.
        switch (this.$r8$classId) {
            case 0:
                return InviteCodeDialogKt$InviteCodeDialog$2$1.invoke$lambda$1$lambda$0((g0_2) this.f$0, (String) obj);
            case 1:
                return UserViewModel$autoBindInviteCode$1.invokeSuspend$lambda$2$lambda$0((AutoBindInviteBean) this.f$0, (s2.b_2) obj);
            case 2:
                return UserViewModel$login$1$onWeChatAuthLoginSuccess$1.invokeSuspend$lambda$0((HashMap) this.f$0, (s2.b_2) obj);
            case 3:
                return UserViewModel$loginWithPassword$1.invokeSuspend$lambda$3$lambda$2$lambda$0((PasswordLoginUiState) this.f$0, (s2.b_2) obj);
            case 4:
                return UserViewModel$loginWithSms$1.invokeSuspend$lambda$3$lambda$2$lambda$0((SmsLoginRequest) this.f$0, (s2.b_2) obj);
            case 5:
                return UserViewModel$sendSmsCode$2.invokeSuspend$lambda$2$lambda$0((SmsCodeRequest) this.f$0, (s2.b_2) obj);
            case 6:
                return UserViewModel$submitInviteCode$1.invokeSuspend$lambda$2$lambda$0((String) this.f$0, (s2.b_2) obj);
            default:
                return WeChatLoginScreenKt.LoginBody$lambda$5$lambda$4((UserViewModel) this.f$0, (String) obj);
        }
    }
}
