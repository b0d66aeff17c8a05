/*
 * Turns a per-record content-type function into a lookup by list index; an index outside items
 * throws from the list access.
 */
package com.telnerix.call.ui.reporthistory

import com.telnerix.call.db.model.NotificationRecord

class NotificationListContentType(
    private val contentType: (NotificationRecord) -> Any?,
    private val items: List<NotificationRecord>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
