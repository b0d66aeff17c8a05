/*
 * Records text as an unread notification attributed to this app itself, with an empty title and
 * the text as content. The DAO insert suspends, so callers need a coroutine.
 */
package com.telnerix.call.utils

import com.blankj.utilcode.util.AppUtils
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState

suspend fun nowSpeakText(text: String) {
    val record = NotificationRecord(
        packageName = AccessibilityState.app.packageName,
        appName = AppUtils.getAppName(AccessibilityState.app.packageName),
        title = "",
        content = text,
        readState = ReadState.UNREAD,
    )
    appDb.notificationRecordDao().insert(record)
}
