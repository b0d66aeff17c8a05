package com.telnerix.call.ui.fun.appnotify;

import androidx.compose.runtime.g0_2;

import com.telnerix.call.db.model.TimeRange;

import kotlin.jvm.functions.Function0;

/**
 * What first and second must be depends on id: view model with TimeRange, two g0_2 states, or view
 * model with AppInfo.
 */
public final class AppGroupConfigCallback implements Function0 {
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
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AppGroupConfigScreenKt$AppGroupConfigScreen$4$1$2.onRemove((AppGroupConfigViewModel) this.first, (TimeRange) this.second);
            case 1:
                return AppGroupConfigScreenKt$AppGroupConfigScreen$4$1$2.onEdit((g0_2) this.first, (g0_2) this.second);
            default:
                // Every id other than 0 or 1 removes an app, so a wrong id deletes instead of
                // editing.
                return AppGroupConfigScreenKt$AppGroupConfigScreen$4$1$3$1$2.onRemoveApp((AppGroupConfigViewModel) this.first, (AppInfo) this.second);
        }
    }
}
