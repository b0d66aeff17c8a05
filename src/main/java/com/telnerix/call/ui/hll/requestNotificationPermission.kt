/*
 * Requests the notification permission through requiredPermission, only when isNotificationState
 * returns false for the given state, otherwise returning at once.
 */
package com.telnerix.call.ui.hll

import androidx.compose.runtime.State
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity

suspend fun requestNotificationPermission(
    activity: MainActivity,
    isNotificationStateDelegate: State<Boolean>
) {
    if (!isNotificationState(isNotificationStateDelegate)) {
        requiredPermission(activity, notificationState)
    }
}
