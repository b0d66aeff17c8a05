/*
 * Wraps HLLGroupViewModel.toggleItemSelection as a bound one-argument function; each call passes
 * the item's string key to the captured view model.
 */
package com.telnerix.call.ui.hll

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ToggleItemSelectionRef(
    o: Any?
) : Function1<String, Any?>, FunctionReferenceImpl(
    /* arity-> */ 1,
    /* receiver-> */ o,
    /* owner-> */ HLLGroupViewModel::class.java,
    /* name-> */ "toggleItemSelection",
    /* descriptor-> */ "toggleItemSelection(Ljava/lang/String;)V",
    /* flags-> */ 0
) {
    /**
     * Forwards the key unchanged; the receiver must be an HLLGroupViewModel, or the cast fails on
     * the first call.
     */
    override fun invoke(p0: String) {
        (receiver as HLLGroupViewModel).toggleItemSelection(p0)
    }
}
