package com.telnerix.call.ui.fun.appnotify;

import com.telnerix.call.db.model.TimeRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * id 0 expects a TimeRange and every other id a Boolean; a wrong type throws ClassCastException.
 */
public final class TimeRangePreviewCallback implements Function1<Object, Unit> {
    // selects which screen callback this instance forwards to
    public final int id;

    public TimeRangePreviewCallback(int id) {
        this.id = id;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.id) {
            case 0: {
                // TimeSettingDialogPreview's save: nothing
                TimeRange range = (TimeRange) obj;
                return Unit.INSTANCE;
            }
            default: {
                // AppGroupItem's default switch callback: nothing
                Boolean checked = (Boolean) obj;
                return Unit.INSTANCE;
            }
        }
    }
}
