package com.telnerix.call.ui.reporthistory

// Default content type for lazy list items: none
object ReportHistoryItemKeyNull : (Any?) -> Nothing? {
    /**
     * Every item gets null, so all items share one content type.
     */
    override fun invoke(p1: Any?) = null
}
