/*
 * Its Nothing? result lets this single shared instance stand wherever a nullable result is
 * expected.
 */
package com.telnerix.call.ui.reporthistory

/** 列表项默认的 contentType：始终返回 null。 */
object NotificationListNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
