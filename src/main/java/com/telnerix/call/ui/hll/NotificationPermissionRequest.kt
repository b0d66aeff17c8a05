/*
 * Requests the notification permission through the activity only when NotificationDialogShown,
 * given the notification state, returns false. Because invoke suspends, it must be called from a
 * coroutine.
 */
package com.telnerix.call.ui.hll

import androidx.compose.runtime.State
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity

internal class NotificationPermissionRequest(
    private val context: MainActivity, private val isNotificationState: State<Boolean>
) {
    suspend operator fun invoke() {
        if (!NotificationDialogShown(isNotificationState)) {
            context.requiredPermission(notificationState)
        }
    }
}
