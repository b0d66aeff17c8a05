/*
 * Packages HLLGroupViewModel.deleteSelectedItems as a bound Function0, letting a UI callback
 * delete the current selection without referencing the view model's type.
 */
package com.telnerix.call.ui.hll

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeleteSelectedItemsRef(
    o: Any?
) : Function0<Any?>, FunctionReferenceImpl(
    /* arity-> */ 0,
    /* receiver-> */ o,
    /* owner-> */ HLLGroupViewModel::class.java,
    /* name-> */ "deleteSelectedItems",
    /* descriptor-> */ "deleteSelectedItems()V",
    /* flags-> */ 0
) {
    /**
     * The receiver is cast back to HLLGroupViewModel on each call, so the constructor argument
     * must be one.
     */
    override fun invoke() {
        (receiver as HLLGroupViewModel).deleteSelectedItems()
    }
}
