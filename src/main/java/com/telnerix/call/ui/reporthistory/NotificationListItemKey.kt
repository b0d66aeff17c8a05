/*
 * Turns a per-record key function into a lookup by list index over a fixed record list, always
 * giving a non-null key.
 */
package com.telnerix.call.ui.reporthistory

import com.telnerix.call.db.model.NotificationRecord

class NotificationListItemKey(
    private val key: (NotificationRecord) -> Any,
    private val items: List<NotificationRecord>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
