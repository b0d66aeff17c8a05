/*
 * Maps an index to the non-null key of the item there; out-of-range indexes throw.
 */
package com.telnerix.call.ui.invite

class InlinedItemsKeyFn(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(item)
    }

}
