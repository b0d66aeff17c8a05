package com.telnerix.call.ui.fun.appnotify;

import androidx.compose.runtime.g0_2;

import kotlin.jvm.functions.Function1;

/**
 * Routes one input by id: 0 takes text (String), 1 to 3 set start hour, start minute and end hour
 * (Integer).
 */
public final class AddAppTimeSettingCallback implements Function1 {
    // selects which screen callback this instance forwards to
    public final int id;
    public final g0_2 state;

    public AddAppTimeSettingCallback(g0_2 state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return AddAppScreenKt$AddAppScreen$4$1.onTextChange(this.state, (String) obj);
            case 1:
                // A null Integer argument fails here on unboxing with NullPointerException.
                return TimeSettingDialogKt$TimeSettingDialog$3.setStartHour(this.state, ((Integer) obj).intValue());
            case 2:
                return TimeSettingDialogKt$TimeSettingDialog$3.setStartMinute(this.state, ((Integer) obj).intValue());
            case 3:
                return TimeSettingDialogKt$TimeSettingDialog$3.setEndHour(this.state, ((Integer) obj).intValue());
            default:
                // Any id above 3, or a negative one, lands here, so end minute is the catch-all.
                return TimeSettingDialogKt$TimeSettingDialog$3.setEndMinute(this.state, ((Integer) obj).intValue());
        }
    }
}
