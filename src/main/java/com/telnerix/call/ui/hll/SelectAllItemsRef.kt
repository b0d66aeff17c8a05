/*
 * Exposes HLLGroupViewModel.selectAllItems as a bound no-argument function, so a UI action can
 * select every item on the captured view model.
 */
package com.telnerix.call.ui.hll

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectAllItemsRef(
    o: Any?
) : Function0<Any?>, FunctionReferenceImpl(
    /* arity-> */ 0,
    /* receiver-> */ o,
    /* owner-> */ HLLGroupViewModel::class.java,
    /* name-> */ "selectAllItems",
    /* descriptor-> */ "selectAllItems()V",
    /* flags-> */ 0
) {
    /**
     * Casts the stored receiver on each call, so it must be an HLLGroupViewModel.
     */
    override fun invoke() {
        (receiver as HLLGroupViewModel).selectAllItems()
    }
}
