package com.telnerix.call.ui.fun.appnotify;

import com.telnerix.call.db.model.TimeRange;

import kotlin.jvm.functions.Function1;

/**
 * id 0 expects a TimeRange and every other id a Boolean; a wrong type throws ClassCastException.
 */
public final class TimeRangePreviewCallback implements Function1 {
    // selects which screen callback this instance forwards to
    public final int id;

    public TimeRangePreviewCallback(int id) {
        this.id = id;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return AppGroupConfigScreenKt$TimeSettingDialogPreview$1$1.onConfirm((TimeRange) obj);
            default:
                return AppNotifyScreenKt.onPreviewToggle((Boolean) obj);
        }
    }
}
