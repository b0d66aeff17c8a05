package com.telnerix.call.ui.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavHostController;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.burnoutcrew.reorderable.ItemPosition;

public final class ReorderableLambda<R> implements Function2<Object, Object, R> {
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
    @SuppressWarnings("unchecked")
    public final R invoke(Object arg1, Object arg2) {
        int i = this.kind;
        Object target = this.target;
        int value = this.value;
        // Kinds 0 and 1 take two ItemPosition arguments for the reorder callbacks. The default treats
        // the arguments as a composer and an Integer (the about screen's recomposition), so the kind
        // must match how the lambda is used or the casts fail.
        switch (i) {
            case 0:
                ItemPosition firstItem = (ItemPosition) arg1;
                ItemPosition secondItem = (ItemPosition) arg2;
                NavBarSettingScreenKt.reorderPage((SnapshotStateList<Pair<Integer, Boolean>>) target, value, firstItem, secondItem);
                return (R) Unit.INSTANCE;
            case 1:
                ItemPosition firstPosition = (ItemPosition) arg1;
                ItemPosition secondPosition = (ItemPosition) arg2;
                return (R) Boolean.valueOf(NavBarSettingScreenKt.canDragOver((SnapshotStateList<Pair<Integer, Boolean>>) target, value, firstPosition, secondPosition));
            default:
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                AboutScreenKt.AboutScreen((NavHostController) target, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return (R) Unit.INSTANCE;
        }
    }
}
