/*
 * List-item wrapper that shows the commission intro card for the given user.
 */
package com.telnerix.call.ui.invite

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telnerix.call.model.User

@Composable
internal fun LazyItemScope.ItemCommissionIntroCard(user: User) {
    CommissionIntroCard(user)
}
