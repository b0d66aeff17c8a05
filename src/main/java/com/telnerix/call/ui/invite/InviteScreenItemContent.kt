/*
 * Renders one lazy list row by index: it picks the user commission at that position and shows it
 * with a click action built from that item and the shared dialog state.
 */
package com.telnerix.call.ui.invite

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telnerix.call.model.UserCommission

class InviteScreenItemContent(
    private val items: List<UserCommission>,
    private val showSubUserDialogDelegate: MutableState<UserCommission?>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // p2 is the row index and must lie within items, or the lookup throws.
        val currentItem = items[p2]
        // Remembered click action, recreated when the item changes
        val onViewUser = remember(currentItem) { SubUserDialogOpener(currentItem, showSubUserDialogDelegate) }
        UserCommissionItem(currentItem, onViewUser)
    }
}
