package com.telnerix.call.ui.invite

import com.telnerix.call.model.UserCommission

/**
 * Maps an item index to the key of the sub user at that index.
 */
class SubUserDialogKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: List<UserCommission>,
) : Function1<Int, Any?> {

    /**
     * An index outside items throws; key receives the item itself.
     */
    override fun invoke(index: Int) = key(items[index])
}
