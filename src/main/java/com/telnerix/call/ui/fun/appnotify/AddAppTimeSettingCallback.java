/*
 * One-argument callback over a single MutableState: id 0 stores the argument as text, and ids 1 to
 * 3 and the default hand an int to the start or end hour or minute setter.
 */
package com.telnerix.call.ui.fun.appnotify;

import androidx.compose.runtime.MutableState;

import com.telnerix.call.db.model.TimeRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddAppTimeSettingCallback implements Function1<Object, Unit> {
    // selects which screen callback this instance forwards to
    public final int id;
    /**
     * Raw type, so this field holds a String state for id 0 and a TimeRange state otherwise;
     * nothing checks which at construction.
     */
    public final MutableState state;

    public AddAppTimeSettingCallback(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function1
    @SuppressWarnings("unchecked")
    public final Unit invoke(Object obj) {
        switch (this.id) {
            case 0:
                // onTextChange: the search field of AddAppScreen
                ((MutableState<String>) this.state).setValue((String) obj);
                return Unit.INSTANCE;
            case 1:
                // A null argument throws NullPointerException on unboxing; for id 1 and argument
                // 9, setStartHour receives this state and 9.
                TimeSettingDialogKt.setStartHour((MutableState<TimeRange>) this.state, ((Integer) obj).intValue());
                return Unit.INSTANCE;
            case 2:
                TimeSettingDialogKt.setStartMinute((MutableState<TimeRange>) this.state, ((Integer) obj).intValue());
                return Unit.INSTANCE;
            case 3:
                TimeSettingDialogKt.setEndHour((MutableState<TimeRange>) this.state, ((Integer) obj).intValue());
                return Unit.INSTANCE;
            // Ids 4 and above, and any negative id, reach setEndMinute.
            default:
                TimeSettingDialogKt.setEndMinute((MutableState<TimeRange>) this.state, ((Integer) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
