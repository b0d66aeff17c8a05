/*
 * Requests notification-listener access through requiredPermission, only when
 * isNotificationListenerState returns false for the given state; otherwise nothing is requested.
 */
package com.telnerix.call.ui.hll

import androidx.compose.runtime.State
import com.telnerix.call.permission.notificationListenerState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity

suspend fun requestNotificationListenerPermission(
    activity: MainActivity,
    isNotificationListenerStateDelegate: State<Boolean>
) {
    if (!isNotificationListenerState(isNotificationListenerStateDelegate)) {
        requiredPermission(activity, notificationListenerState)
    }
}
