package com.telnerix.call.ui.user

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.telnerix.call.ui.user.ComposableSingletonsInviteCodeDialog as Labels

/**
 * Asks a newly signed-in user for an inviter's code: 领取 hands the typed code to [onSubmit], 放弃
 * (or a tap outside) calls [onDismiss].
 */
@Composable
fun InviteCodeDialog(onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
    var inviteCode by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = Labels.lambda1,
        text = {
            OutlinedTextField(value = inviteCode, onValueChange = { inviteCode = it.trim() }, singleLine = true)
        },
        confirmButton = {
            TextButton(onClick = { onSubmit(inviteCode) }, enabled = inviteCode.isNotEmpty(), content = Labels.lambda3)
        },
        dismissButton = { TextButton(onClick = onDismiss, content = Labels.lambda2) },
    )
}
