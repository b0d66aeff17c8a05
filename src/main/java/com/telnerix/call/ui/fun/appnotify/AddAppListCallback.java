package com.telnerix.call.ui.fun.appnotify;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.telnerix.call.db.model.TimeRange;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * first and second are untyped: for id 0 they hold a List and an AddAppViewModel, otherwise an
 * AppGroupConfigViewModel and a MutableState.
 */
public final class AddAppListCallback implements Function1<Object, Unit> {
    // selects which screen callback this instance forwards to
    public final int id;
    public final Object first;
    public final Object second;
    public final State state;

    public AddAppListCallback(Object obj, Object obj2, State s0, int id) {
        this.id = id;
        this.first = obj;
        this.second = obj2;
        this.state = s0;
    }

    @Override  // kotlin.jvm.functions.Function1
    @SuppressWarnings("unchecked")
    public final Unit invoke(Object obj) {
        switch (this.id) {
            case 0:
                AddAppScreenKt.listContent((List<AppInfo>) this.first, (AddAppViewModel) this.second, (State<AddAppViewModel.AddAppUiState>) this.state, (LazyListScope) obj);
                return Unit.INSTANCE;
            default:
                // Here state is cast to MutableState; a mismatch throws ClassCastException when invoked,
                // not when built.
                AppGroupConfigScreenKt.onTimeRangeSelected((AppGroupConfigViewModel) this.first, (MutableState<TimeRange>) this.second, (MutableState<Boolean>) this.state, (TimeRange) obj);
                return Unit.INSTANCE;
        }
    }
}
