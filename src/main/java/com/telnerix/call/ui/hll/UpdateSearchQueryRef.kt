/*
 * Exposes HLLGroupViewModel.updateSearchQuery as a bound one-argument function, so a text field
 * can push each new query string into the captured view model.
 */
package com.telnerix.call.ui.hll

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateSearchQueryRef(
    o: Any?
) : Function1<String, Any?>, FunctionReferenceImpl(
    /* arity-> */ 1,
    /* receiver-> */ o,
    /* owner-> */ HLLGroupViewModel::class.java,
    /* name-> */ "updateSearchQuery",
    /* descriptor-> */ "updateSearchQuery(Ljava/lang/String;)V",
    /* flags-> */ 0
) {
    /**
     * Passes the text through unchanged; the receiver must be an HLLGroupViewModel, or the cast
     * fails on the first call.
     */
    override fun invoke(p0: String) {
        (receiver as HLLGroupViewModel).updateSearchQuery(p0)
    }
}
