/*
 * Shows a notification-permission dialog through the view model's dialog flow, then asks the
 * activity for the notification permission.
 */
package com.telnerix.call.ui.hll

import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import kotlinx.coroutines.CoroutineScope

class NotificationPermissionAction(
    private val mainVm: MainViewModel,
    private val context: MainActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        mainVm.dialogFlow.waitResult(
            title = "通知权限",
            msg = "获取货源消息"
        )
        // Runs once waitResult returns. Its result is not checked, so the request follows
        // whichever answer is given.
        context.requiredPermission(notificationState)
    }
}
