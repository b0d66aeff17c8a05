/*
 * Runs pager navigation as a no-argument action: it captures a PagerState and a CoroutineScope,
 * and invoke hands both to the month dialog's previous-year scroll (id 0) or to the year dialog's
 * previous-page (id 1) or next-page (other ids) helpers.
 */
package com.telnerix.call.ui.components.calendar;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerScopeAction implements Function0 {
    // Selects which body invoke() runs
    public final int $id;
    public final PagerState $pagerState;
    public final CoroutineScope $scope;

    public PagerScopeAction(PagerState pagerState, CoroutineScope coroutineScope, int id) {
        this.$id = id;
        this.$pagerState = pagerState;
        this.$scope = coroutineScope;
    }

    /**
     * Both captured values are typed fields, so no cast can fail here; which helper runs depends
     * only on $id.
     */
    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return MonthPickerDialogKt$MonthPickerDialog$1$1.scrollToPreviousYear(this.$pagerState, this.$scope);
            case 1:
                return YearPickerDialogKt$YearPickerDialog$1$1.scrollPreviousIfAvailable(this.$pagerState, this.$scope);
            default:
                return YearPickerDialogKt$YearPickerDialog$1$1.scrollNextIfAvailable(this.$pagerState, this.$scope);
        }
    }
}
