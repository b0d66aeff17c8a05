package com.telnerix.call.ui.reporthistory

// Maps a lazy list index to the key of the item at that index
class ReportHistoryItemKey(
    val key: (String) -> Any,
    val items: List<String>
) : (Int) -> Any {
    /**
     * i must be a valid index into items. For lazy lists, key must give distinct values per item.
     */
    override fun invoke(i: Int) = key(items[i])

}
