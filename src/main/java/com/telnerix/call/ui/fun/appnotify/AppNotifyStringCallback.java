/*
 * Routes one-argument UI events by id to target, whose type each id fixes: a group-config view
 * model, a notify view model, a navigation host or a no-argument callback. A wrong pairing throws
 * ClassCastException only when invoked.
 */
package com.telnerix.call.ui.fun.appnotify;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppNotifyStringCallback implements Function1<Object, Unit> {
    // selects which screen callback this instance forwards to
    public final int id;
    public final Object target;

    public AppNotifyStringCallback(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override  // kotlin.jvm.functions.Function1
    @SuppressWarnings("unchecked")
    public final Unit invoke(Object obj) {
        switch (this.id) {
            case 0:
                // onNameChange
                ((AppGroupConfigViewModel) this.target).setGroupName((String) obj);
                return Unit.INSTANCE;
            case 1:
                // onItemAction: a group card's delete icon
                ((AppNotifyViewModel) this.target).deleteLimitGroup((String) obj);
                return Unit.INSTANCE;
            case 2:
                // openItem: a group card opens its config screen
                ((NavHostController) this.target).navigate("app_notify_config/" + obj, null, null);
                return Unit.INSTANCE;
            default:
                // A null argument throws NullPointerException on unboxing and a non-Boolean throws
                // ClassCastException, in both cases before target is invoked.
                boolean checked = ((Boolean) obj).booleanValue();
                ((Function0<Unit>) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
