package com.telnerix.call.ui.invite

import androidx.compose.foundation.lazy.b_2
import androidx.compose.foundation.lazy.h_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import com.telnerix.call.model.UserCommission

internal class SubUserDialogContent(private val user: UserCommission) : Function2<j, Int, Unit> {

    companion object {
        /**
         * Fills the sub user list: one item per sub user, and one extra item
         * when there are no sub users.
         */
        fun subUsersContent(
            user: UserCommission,
            scope: androidx.compose.foundation.lazy.n_2,
        ) = invokeSubUsers(user, scope)

        private fun invokeSubUsers(commission: UserCommission, lazyColumn: androidx.compose.foundation.lazy.n_2) {
            val subUsers = commission.subUsers
            val contentType = SubUserDialogDefaultContentType
            val size = subUsers.size
            // Maps through subUsers, so indices given to it must stay below size.
            val contentTypeAt = SubUserDialogContentTypeAt(contentType, subUsers)
            val itemContent = { p: b_2, index: Int, c: j, b: Int ->
                val composer = c as n_2
                val temporary = if (b and 6 == 0) {
                    b or if (composer.f(p)) 4 else 2
                } else b

                val bitfield = if (temporary and 0x30 == 0) {
                    temporary or if (composer.d(index)) 32 else 16
                } else temporary

                if ((bitfield and 0x93 != 146) || !composer.x()) {
                    val currentItem = subUsers[index]
                    composer.Q(8562143)
                    composer.Q(2078490498)
                    var onViewUser = composer.G()
                    // Unlike the top-level rows, this no-op click action is not tied to the item
                    // and is created only once.
                    if (onViewUser === i.a) {
                        onViewUser = {}
                        composer.a0(onViewUser)
                    }
                    val function = onViewUser as () -> Unit
                    composer.p(false)
                    UserCommissionItem(currentItem, function, false, composer, 432, 0)
                    composer.p(false)
                } else composer.K()
            }
            val composableItemContent = androidx.compose.runtime.internal.a_2(true, -632812321, itemContent)
            // Throws ClassCastException if lazyColumn is not an h_2.
            val scope = lazyColumn as h_2
            scope.r(size, null, contentTypeAt, composableItemContent)

            // The extra entry is added after the per-index entries, so with zero sub users it is
            // the only one.
            if (commission.subUsers.isEmpty()) {
                androidx.compose.foundation.lazy.n_2.b(
                    scope,
                    `ComposableSingletons$InviteScreenKt`.INSTANCE.`getLambda_5$app_release`(),
                )
            }
        }
    }

    override fun invoke(p1: j, p2: Int) {
        val composer = p1 as n_2
        // Skips to K() only when the low two bits of p2 equal 2 and composer.x() is true.
        if (p2 and 3 != 2 || !composer.x()) {
            val modifier = l0_2.q(androidx.compose.ui.n_2.a)
            val arrangement = g_2.g(8)
            composer.Q(-1200348624)
            val changed = composer.h(user)
            // Captured here so the lambda keeps the user read in this pass.
            val commission = user
            // Remembered list content, recreated when the user changes
            var content = composer.G()
            if (changed || content === i.a) {
                // Nothing in this lambda reads composer state, so only a change to user makes it
                // stale.
                content = { scope: androidx.compose.foundation.lazy.n_2 -> subUsersContent(commission, scope) }
                composer.a0(content)
            }
            val function = content as (androidx.compose.foundation.lazy.n_2) -> Unit
            composer.p(false)
            androidx.compose.foundation.lazy.a_2.a(
                modifier, null, null, false, arrangement, null, null, false, function, composer, 24582, 238,
            )
        } else composer.K()
    }
}
