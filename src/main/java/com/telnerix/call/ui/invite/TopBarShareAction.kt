/*
 * Top-bar share button that asks the view model for an invite link using the activity, then raises
 * the QR-code dialog flag.
 */
package com.telnerix.call.ui.invite

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telnerix.call.ui.MainActivity

@Composable
internal fun TopBarShareAction(
    viewModel: InviteViewModel,
    activity: MainActivity,
    showQRCodeDialog: MutableState<Boolean>
) {
    IconButton(onClick = {
        viewModel.inviteLink(activity) {
            // The flag is set only inside the callback handed to inviteLink, so the dialog opens
            // only if and when that callback runs.
            showQRCodeDialog.value = true
        }
    }) {
        Icon(
            imageVector = Icons.Default.Share,
            contentDescription = "分享海报",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
