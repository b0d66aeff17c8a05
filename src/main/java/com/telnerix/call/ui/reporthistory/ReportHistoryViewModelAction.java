/*
 * Wraps one of three no-argument actions over a single target object. The variant fixes both the
 * action and the type the target must be.
 */
package com.telnerix.call.ui.reporthistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportHistoryViewModelAction implements Function0<Unit> {
    public final int variant;
    public final Object target;

    /**
     * The target comes first and the variant second, the reverse of several sibling classes.
     */
    public ReportHistoryViewModelAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    @SuppressWarnings("unchecked")
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                ReportHistoryTopBarActions.clearSelectionAction((ReportHistoryViewModel)this.target);
                return Unit.INSTANCE;
            }
            case 1: {
                ReportHistoryTopBarActions.selectAllAction((ReportHistoryViewModel)this.target);
                return Unit.INSTANCE;
            }
            // The default branch needs a Function0 target and only runs it. Variants 0 and 1 need
            // a ReportHistoryViewModel; with any other type, the cast throws ClassCastException.
            default: {
                // invokeFilterAction
                ((Function0<Unit>)this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
