package com.telnerix.call.ui.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.model.UserCommission

internal class SubUserDialogContent(private val user: UserCommission) : @Composable () -> Unit {

    companion object {
        /**
         * Fills the sub user list: one item per sub user, and one extra item
         * when there are no sub users.
         */
        fun subUsersContent(
            user: UserCommission,
            scope: LazyListScope,
        ) = invokeSubUsers(user, scope)

        private fun invokeSubUsers(commission: UserCommission, lazyColumn: LazyListScope) {
            val subUsers = commission.subUsers
            val contentType = SubUserDialogDefaultContentType
            val size = subUsers.size
            // Maps through subUsers, so indices given to it must stay below size.
            val contentTypeAt = SubUserDialogContentTypeAt(contentType, subUsers)
            lazyColumn.items(size, null, contentTypeAt) { index ->
                val currentItem = subUsers[index]
                // Unlike the top-level rows, this no-op click action is not tied to the item
                // and is created only once.
                val onViewUser = remember { {} }
                UserCommissionItem(currentItem, onViewUser, false)
            }

            // The extra entry is added after the per-index entries, so with zero sub users it is
            // the only one.
            if (commission.subUsers.isEmpty()) {
                lazyColumn.item(content = ComposableSingletonsInviteScreenKt.noInviteesText)
            }
        }
    }

    @Composable
    override fun invoke() {
        val modifier = Modifier.fillMaxWidth()
        val arrangement = Arrangement.spacedBy(8.dp)
        // Captured here so the lambda keeps the user read in this pass.
        val commission = user
        // Remembered list content, recreated when the user changes
        // Nothing in this lambda reads composer state, so only a change to user makes it
        // stale.
        val content: LazyListScope.() -> Unit = remember(user) { { subUsersContent(commission, this) } }
        LazyColumn(modifier = modifier, verticalArrangement = arrangement, content = content)
    }
}
