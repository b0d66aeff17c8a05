package com.telnerix.call.ui.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.n_2;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

import org.burnoutcrew.reorderable.c_2;

public final class ReorderableLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The first int is stored as value and the second as kind.
     */
    public ReorderableLambda(int i, int i2, Object target) {
        this.kind = i2;
        this.target = target;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.kind;
        Object target = this.target;
        int value = this.value;
        // Kinds 0 and 1 take two c_2 arguments for the reorder callbacks. The default treats the
        // arguments as a composer and an Integer, so the kind must match how the lambda is used or
        // the casts fail.
        switch (i) {
            case 0:
                c_2 firstItem = (c_2) arg1;
                c_2 secondItem = (c_2) arg2;
                return NavBarSettingScreenKt.reorderPage((n_2) target, value, firstItem, secondItem);
            case 1:
                c_2 firstPosition = (c_2) arg1;
                c_2 secondPosition = (c_2) arg2;
                return NavBarSettingScreenKt.canDragOver((n_2) target, value, firstPosition, secondPosition);
            default:
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                return AboutScreenKt.invokeAboutScreen((NavHostController) target, value, composer, intValue);
        }
    }
}
