/*
 * Holds two unrelated composable bodies that share one field layout: id 0 redraws a period-picker
 * day cell from a day, a date, a flag, a selection and a Function1, and id 1 draws a profile info
 * item from an icon, two strings, a flag and a Function0. Each constructor fixes its own id, so
 * the field types always match the casts in invoke. Both branches also pass two captured ints, the
 * Composer and the unboxed second argument.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;

import com.kizitonwose.calendar.core.CalendarDay;
import com.telnerix.call.ui.components.calendar.helper.DateSelection;
import com.telnerix.call.ui.user.ProfileScreenKt;

import java.time.LocalDate;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PeriodPickerContentLambda implements Function2 {
    public final int $flagsA;
    public final int $flagsB;
    public final Object $tail;
    public final Object $tailLeft;
    public final Object $tailMiddle;
    public final boolean $flag;
    /**
     * Holds a Function1 when $id is 0 and a Function0 when it is 1, which is why it is typed as
     * the common supertype.
     */
    public final Function $callback;
    // Selects which body invoke() runs
    public final int $id;

    /**
     * Sets id 0 itself, so the day-cell branch can rely on tailLeft being a CalendarDay and tail a
     * LocalDate.
     */
    public PeriodPickerContentLambda(CalendarDay calendarDay, LocalDate localDate, boolean flag, DateSelection dateSelection, Function1 function1, int flagsA, int flagsB) {
        this.$id = 0;
        this.$tailLeft = calendarDay;
        this.$tail = localDate;
        this.$flag = flag;
        this.$tailMiddle = dateSelection;
        this.$callback = function1;
        this.$flagsA = flagsA;
        this.$flagsB = flagsB;
    }

    /**
     * Sets id 1: tail and tailMiddle hold the two strings, in the order they are passed.
     */
    public PeriodPickerContentLambda(ImageVector imageVector, String str, String str2, boolean flag, Function0 function0, int flagsA, int flagsB) {
        this.$id = 1;
        this.$tailLeft = imageVector;
        this.$tail = str;
        this.$tailMiddle = str2;
        this.$flag = flag;
        this.$callback = function0;
        this.$flagsA = flagsA;
        this.$flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Only ids 0 and 1 can occur, since neither constructor accepts an id from the caller.
        switch (this.$id) {
            case 0:
                return CalendarPeriodPickerDialogKt.recomposeDay((CalendarDay) this.$tailLeft, (LocalDate) this.$tail, this.$flag, (DateSelection) this.$tailMiddle, (Function1) this.$callback, this.$flagsA, this.$flagsB, composer, intValue);
            default:
                return ProfileScreenKt.invokeInfoItem((ImageVector) this.$tailLeft, (String) this.$tail, (String) this.$tailMiddle, this.$flag, (Function0) this.$callback, this.$flagsA, this.$flagsB, composer, intValue);
        }
    }
}
