package com.telnerix.call.ui.fun.appnotify;

import androidx.compose.foundation.lazy.n_2;
import androidx.compose.runtime.S0;
import androidx.compose.runtime.g0_2;

import com.telnerix.call.db.model.TimeRange;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * first and second are untyped: for id 0 they hold a List and an AddAppViewModel, otherwise an
 * AppGroupConfigViewModel and a g0_2.
 */
public final class AddAppListCallback implements Function1 {
    // selects which screen callback this instance forwards to
    public final int id;
    public final Object first;
    public final Object second;
    public final S0 state;

    public AddAppListCallback(Object obj, Object obj2, S0 s0, int id) {
        this.id = id;
        this.first = obj;
        this.second = obj2;
        this.state = s0;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return AddAppScreenKt$AddAppScreen$5.listContent((List) this.first, (AddAppViewModel) this.second, this.state, (n_2) obj);
            default:
                // Here state is cast to g0_2; a mismatch throws ClassCastException when invoked,
                // not when built.
                return AppGroupConfigScreenKt.onTimeRangeSelected((AppGroupConfigViewModel) this.first, (g0_2) this.second, (g0_2) this.state, (TimeRange) obj);
        }
    }
}
