/*
 * Shares one captured shape (an int, a boolean, a Function0 and flags) among three composable
 * items: a month cell (id 0), a year cell (id 1) and a membership promotion card (any other id).
 * invoke adds the Composer and the unboxed second argument and forwards all six values in the same
 * order in every branch.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.runtime.Composer;

import com.telnerix.call.ui.hll.HLLMineScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerContentLambda implements Function2 {
    public final int $value;
    public final int $flags;
    public final Function0 $onClick;
    public final boolean $checked;
    // Selects which body invoke() runs
    public final int $id;

    /**
     * Used for ids 0 and 1; the caller supplies the id, so passing 2 here also reaches the
     * promotion card.
     */
    public PickerContentLambda(int value, boolean checked, Function0 onClick, int flags, int id) {
        this.$id = id;
        this.$value = value;
        this.$checked = checked;
        this.$onClick = onClick;
        this.$flags = flags;
    }

    /**
     * Takes its arguments in a different order from the other constructor and fixes the id at 2;
     * an int and a boolean cannot be swapped without a compile error, but two flag ints can.
     */
    public PickerContentLambda(boolean checked, Function0 onClick, int value, int flags) {
        this.$id = 2;
        this.$checked = checked;
        this.$onClick = onClick;
        this.$value = value;
        this.$flags = flags;
    }

    /**
     * The fields are already typed, so only the Composer cast and the Integer unboxing can fail
     * here.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.$id) {
            case 0:
                return MonthPickerDialogKt.recomposeMonthItem(this.$value, this.$checked, this.$onClick, this.$flags, composer, intValue);
            case 1:
                return YearPickerDialogKt.callYearItem(this.$value, this.$checked, this.$onClick, this.$flags, composer, intValue);
            default:
                return HLLMineScreenKt.recomposeMembershipPromotionCard(this.$value, this.$checked, this.$onClick, this.$flags, composer, intValue);
        }
    }
}
