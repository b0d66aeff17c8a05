/*
 * Key function that yields null for every item, whatever is passed.
 */
package com.telnerix.call.ui.invite

object InlinedItemsDefaultKey : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return null
    }

}
