/*
 * Maps an index to the content type of the item there; an out-of-range index throws.
 */
package com.telnerix.call.ui.invite

class InlinedItemsContentTypeFn(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }

}
