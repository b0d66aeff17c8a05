package com.telnerix.call.ui.reporthistory

// Maps a lazy list index to the content type of the item at that index
class ReportHistoryItemContentType(
    val contentType: (String) -> Any?,
    val items: List<String>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // p1 must be a valid index into items.
        return contentType(items[p1])
    }
}
