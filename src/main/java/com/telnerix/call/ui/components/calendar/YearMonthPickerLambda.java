/*
 * Forwards seven captured values plus the Composer and the unboxed second argument to one of two
 * dialogs: id 0 rebuilds the calendar period picker from two YearMonths and two Function1
 * callbacks, and any other id shows the invite QR code dialog from three strings and two Function0
 * callbacks.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.runtime.Composer;

import com.telnerix.call.ui.invite.InviteQRCodeDialogKt;

import java.time.YearMonth;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class YearMonthPickerLambda implements Function2 {
    public final int $flag1;
    public final int $flag2;
    public final Function0 $onDismiss;
    /**
     * A Function1 for id 0 and a Function0 otherwise, hence the shared supertype.
     */
    public final Function $onValueChange;
    public final Object $range;
    public final Object $start;
    public final Object $first;
    // Selects which body invoke() runs
    public final int $id;

    /**
     * The three Object slots are YearMonth, YearMonth and Function1 for id 0 but three Strings for
     * the invite dialog; for id 0 the Function1 arrives through the start slot.
     */
    public YearMonthPickerLambda(Object first, Object range, Object start, Function0 onDismiss, Function onValueChange, int flag1, int flag2, int id) {
        this.$id = id;
        this.$first = first;
        this.$range = range;
        this.$start = start;
        this.$onDismiss = onDismiss;
        this.$onValueChange = onValueChange;
        this.$flag1 = flag1;
        this.$flag2 = flag2;
    }

    /**
     * The second argument is unboxed before branching, so a null there throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.$id) {
            case 0:
                return CalendarPeriodPickerDialogKt.recomposeCalendarPeriodPickerDialog((YearMonth) this.$first, (YearMonth) this.$range, (Function1) this.$start, this.$onDismiss, (Function1) this.$onValueChange, this.$flag1, this.$flag2, composer, intValue);
            // Every id other than 0 reaches the invite dialog, so an unintended id is caught only
            // by the String casts.
            default:
                return InviteQRCodeDialogKt.callInviteQRCodeDialog((String) this.$first, (String) this.$range, (String) this.$start, this.$onDismiss, (Function0) this.$onValueChange, this.$flag1, this.$flag2, composer, intValue);
        }
    }
}
