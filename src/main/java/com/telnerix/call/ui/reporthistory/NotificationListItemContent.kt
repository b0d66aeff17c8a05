/*
 * Draws one notification row of a lazy list, chosen by index, and binds every callback to that
 * row's own record. The list, selection set and search query are fixed when the instance is built,
 * so what it shows changes only through a new instance. An index outside items throws.
 */
package com.telnerix.call.ui.reporthistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telnerix.call.db.model.NotificationRecord

class NotificationListItemContent(
    private val items: List<NotificationRecord>,
    private val selectedItems: Set<String>,
    private val searchQuery: String,
    private val onItemClick: (NotificationRecord) -> Unit,
    private val onItemLongClick: (NotificationRecord) -> Unit,
    private val onAppIconClick: (NotificationRecord) -> Unit,
    private val onSpeakClick: (NotificationRecord) -> Unit,
    private val onFavClick: (NotificationRecord) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) = with(p1) {
        val item = items[index]
        // A row counts as selected when its record id is in selectedItems. animateItem is
        // reachable because with(p1) makes the LazyItemScope the receiver.
        NotificationItem(
            notification = item,
            searchQuery = searchQuery,
            isSelected = item.id in selectedItems,
            onItemClick = { onItemClick(item) },
            onItemLongClick = { onItemLongClick(item) },
            onAppIconClick = { onAppIconClick(item) },
            onSpeakClick = { onSpeakClick(item) },
            onFavClick = { onFavClick(item) },
            appName = item.appName,
            modifier = Modifier.animateItem()
        )
    }
}
