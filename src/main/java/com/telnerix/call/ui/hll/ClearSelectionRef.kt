/*
 * Wraps HLLGroupViewModel.clearSelection as a bound, no-argument function object, so a caller
 * holding only a Function0 can clear the selection on the captured view model.
 */
package com.telnerix.call.ui.hll

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClearSelectionRef(
    o: Any?
) : Function0<Any?>, FunctionReferenceImpl(
    /* arity-> */ 0,
    /* receiver-> */ o,
    /* owner-> */ HLLGroupViewModel::class.java,
    /* name-> */ "clearSelection",
    /* descriptor-> */ "clearSelection()V",
    /* flags-> */ 0
) {
    /**
     * The receiver passed at construction must be an HLLGroupViewModel, because the cast runs on
     * every call.
     */
    override fun invoke() {
        (receiver as HLLGroupViewModel).clearSelection()
    }
}
