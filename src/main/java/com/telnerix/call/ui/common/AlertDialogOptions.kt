package com.telnerix.call.ui.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.window.DialogProperties
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * What BuildDialog shows: an empty dismissText hides the dismiss button; onDismissRequest null
 * means a tap outside or Back doesn't close the dialog.
 */
class AlertDialogOptions(
    val title: String,
    val msg: String,
    val confirmText: String = "确定",
    val onConfirm: () -> Unit = {},
    val dismissText: String = "取消",
    val onDismiss: () -> Unit = {},
    val onDismissRequest: (() -> Unit)? = null,
)

fun MutableStateFlow<AlertDialogOptions?>.updateDialogOptions(
    title: String,
    msg: String,
    confirmText: String = "确定",
    onConfirm: () -> Unit = {},
    dismissText: String = "取消",
    onDismiss: () -> Unit = {},
    onDismissRequest: (() -> Unit)? = null,
) {
    value = AlertDialogOptions(title, msg, confirmText, onConfirm, dismissText, onDismiss, onDismissRequest)
}

/**
 * Shows a dialog and suspends until it is answered: true for the confirm button, false for the
 * cancel button or (when [dismissible]) a tap outside.
 */
suspend fun MutableStateFlow<AlertDialogOptions?>.waitResult(
    title: String,
    msg: String,
    okBtnText: String = "确定",
    cancelText: String = "取消",
    showCancelBtn: Boolean = true,
    dismissible: Boolean = true,
): Boolean = suspendCancellableCoroutine { cont ->
    updateDialogOptions(
        title = title,
        msg = msg,
        confirmText = okBtnText,
        onConfirm = { cont.resume(true) },
        dismissText = if (showCancelBtn) cancelText else "",
        onDismiss = { cont.resume(false) },
        onDismissRequest = if (dismissible) ({ cont.resume(false) }) else null,
    )
}

@Composable
fun BuildDialog(dialogFlow: MutableStateFlow<AlertDialogOptions?>) {
    val options = dialogFlow.collectAsState().value ?: return
    val close = { action: () -> Unit ->
        dialogFlow.value = null
        action()
    }
    AlertDialog(
        onDismissRequest = { options.onDismissRequest?.let { close(it) } },
        properties = DialogProperties(
            dismissOnBackPress = options.onDismissRequest != null,
            dismissOnClickOutside = options.onDismissRequest != null,
        ),
        title = { Text(options.title) },
        text = { Text(options.msg) },
        confirmButton = { TextButton(onClick = { close(options.onConfirm) }) { Text(options.confirmText) } },
        dismissButton = if (options.dismissText.isEmpty()) null else {
            { TextButton(onClick = { close(options.onDismiss) }) { Text(options.dismissText) } }
        },
    )
}
