package com.telnerix.call.utils

import com.blankj.utilcode.util.AppUtils
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState

suspend fun nowSpeakText(text: String) {
    val record = NotificationRecord(
        packageName = "com.zongjie.goods",
        appName = AppUtils.getAppName("com.zongjie.goods"),
        title = "",
        remark = text,
        state = ReadState.UNREAD,
        category = "",
        channelId = "",
        isOngoing = false
    )
    appDb.notificationRecordDao().insert(record)
}
