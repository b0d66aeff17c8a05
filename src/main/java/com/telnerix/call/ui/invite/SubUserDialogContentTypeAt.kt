package com.telnerix.call.ui.invite

import com.telnerix.call.model.UserCommission

/**
 * Default content type of the sub user list: none.
 */
object SubUserDialogDefaultContentType : Function1<Any?, Nothing?> {

    /**
     * Returns null for every item, so all sub users share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}

/**
 * Maps an item index to the content type of the sub user at that index.
 */
class SubUserDialogContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<UserCommission>,
) : Function1<Int, Any?> {

    /**
     * The item at index, not the index itself, goes to contentType.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
