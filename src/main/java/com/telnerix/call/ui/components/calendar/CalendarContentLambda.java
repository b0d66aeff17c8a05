/*
 * Bundles seven composable call sites behind one Function2 object: invoke receives a Composer and
 * a boxed int, then forwards them with four captured values to the function chosen by $id. The two
 * Object slots carry different types per branch, so the constructor used and the id passed must
 * agree with the casts in invoke. Ids 0 and 1 reach the day-picker functions, 2 and 3 the month
 * and year pickers, and 4, 5 and any other id the membership, report period and whitelist screens.
 * Nothing is mutated after construction.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import com.telnerix.call.ui.member.MembershipScreenKt;
import com.telnerix.call.ui.member.MembershipViewModel;
import com.telnerix.call.ui.reportsetting.ReportPeriodScreenKt;
import com.telnerix.call.ui.reportsetting.ReportPeriodViewModel;
import com.telnerix.call.ui.whitelist.WhitelistNotificationsScreenKt;
import com.telnerix.call.ui.whitelist.WhitelistNotificationsViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalendarContentLambda implements Function2 {
    public final int $flagsA;
    public final int $flagsB;
    /**
     * Holds a Modifier, a ViewModel or a boxed Integer, depending on which constructor built the
     * object; ids 0 to 2 read it as Modifier or Integer, ids 4 and up read it as a ViewModel
     * subtype, and id 3 reads it as a Function1.
     */
    public final Object $tailLeft;
    public final Object $tailRight;
    // Selects which body invoke() runs
    public final int $id;

    /**
     * Fits ids 0 and 1, where tailRight is a Function0 or a List; any other id built here fails
     * the cast in invoke, because tailLeft is a Modifier.
     */
    public CalendarContentLambda(Modifier modifier, Object tailRight, int flagsA, int flagsB, int id) {
        this.$id = id;
        this.$tailLeft = modifier;
        this.$tailRight = tailRight;
        this.$flagsA = flagsA;
        this.$flagsB = flagsB;
    }

    /**
     * Fits ids 4 and above: the ViewModel must be the concrete subtype the branch casts to, for
     * example a MembershipViewModel for id 4, or invoke throws ClassCastException.
     */
    public CalendarContentLambda(Function0 function0, ViewModel viewModel, int flagsA, int flagsB, int id) {
        this.$id = id;
        this.$tailRight = function0;
        this.$tailLeft = viewModel;
        this.$flagsA = flagsA;
        this.$flagsB = flagsB;
    }

    /**
     * Fits ids 2 and 3: for id 2, tailLeft must be an Integer and the function a Function1; for id
     * 3, tailLeft must be a Function1 and the function a Function0.
     */
    public CalendarContentLambda(int flagsA, Object tailLeft, Function function, int flagsB, int id) {
        this.$id = id;
        this.$flagsA = flagsA;
        this.$tailLeft = tailLeft;
        this.$tailRight = function;
        this.$flagsB = flagsB;
    }

    /**
     * The second argument is unboxed straight away, so a null there throws NullPointerException
     * before any branch runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.$id) {
            case 0:
                return CalendarDayPickerKt.invokeCalendarBottom((Modifier) this.$tailLeft, (Function0) this.$tailRight, this.$flagsA, this.$flagsB, composer, intValue);
            case 1:
                return CalendarDayPickerKt.invokeCalendarTop((Modifier) this.$tailLeft, (List) this.$tailRight, this.$flagsA, this.$flagsB, composer, intValue);
            case 2:
                return MonthPickerDialogKt.recomposeMonthGrid(this.$flagsA, (Integer) this.$tailLeft, (Function1) this.$tailRight, this.$flagsB, composer, intValue);
            case 3:
                return YearPickerDialogKt.callYearPickerDialog(this.$flagsA, (Function1) this.$tailLeft, (Function0) this.$tailRight, this.$flagsB, composer, intValue);
            case 4:
                return MembershipScreenKt.recomposeMembershipScreen((Function0) this.$tailRight, (MembershipViewModel) this.$tailLeft, this.$flagsA, this.$flagsB, composer, intValue);
            case 5:
                return ReportPeriodScreenKt.reportPeriodScreenRestart((Function0) this.$tailRight, (ReportPeriodViewModel) this.$tailLeft, this.$flagsA, this.$flagsB, composer, intValue);
            // Every id outside 0 to 5, negatives included, lands here, so a wrong id surfaces as a
            // cast failure rather than an unmatched case.
            default:
                return WhitelistNotificationsScreenKt.showWhitelistScreen((Function0) this.$tailRight, (WhitelistNotificationsViewModel) this.$tailLeft, this.$flagsA, this.$flagsB, composer, intValue);
        }
    }
}
