/*
 * List-item wrapper that shows the invite code input card and forwards each submitted code to the
 * view model.
 */
package com.telnerix.call.ui.invite

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.InviteCodeInputItem(viewModel: InviteViewModel) {
    InviteCodeInputCard(
        onInviteCodeSubmit = { code ->
            viewModel.submitInviteCode(code)
        }
    )
}
