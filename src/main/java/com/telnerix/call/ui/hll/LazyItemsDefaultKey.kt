/*
 * Default key function that returns null for every item it receives.
 */
package com.telnerix.call.ui.hll

internal object LazyItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
