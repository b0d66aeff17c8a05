package com.telnerix.call.ui.fun.appnotify;

import androidx.compose.runtime.MutableState;

import com.telnerix.call.db.model.TimeRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What first and second must be depends on id: view model with TimeRange, two MutableState states, or view
 * model with AppInfo.
 */
public final class AppGroupConfigCallback implements Function0<Unit> {
    // selects which screen callback this instance forwards to
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * id comes first here, while sibling callbacks take it last; keep this order when
     * constructing.
     */
    public AppGroupConfigCallback(int id, Object obj, Object obj2) {
        this.id = id;
        this.first = obj;
        this.second = obj2;
    }

    @Override  // kotlin.jvm.functions.Function0
    @SuppressWarnings("unchecked")
    public final Unit invoke() {
        switch (this.id) {
            case 0:
                // onRemove: the time range's delete icon
                TimeRangeCardContent.Companion.deleteTimeRange((AppGroupConfigViewModel) this.first, (TimeRange) this.second);
                return Unit.INSTANCE;
            case 1:
                // onEdit: "点击添加时段" opens the dialog on a new range
                TimeRangeCardContent.Companion.showNewTimeRangeDialog((MutableState<Boolean>) this.first, (MutableState<TimeRange>) this.second);
                return Unit.INSTANCE;
            default:
                // Every id other than 0 or 1 removes an app, so a wrong id deletes instead of
                // editing.
                ((AppGroupConfigViewModel) this.first).removeApp(((AppInfo) this.second).getPackageName());
                return Unit.INSTANCE;
        }
    }
}
