/*
 * Loads one page of notifications and the total count, both from the non-location DAO queries
 * filtered by the same query string, so the page and the total agree.
 */
package com.telnerix.call.ui.hll

import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord

class HLLHomeViewModel : BaseNotificationViewModel() {

    override suspend fun getPagedNotifications(query: String, limit: Int, offset: Int): List<NotificationRecord> {
        return appDb.notificationRecordDao().getNonLocationNotificationsPaged(query, limit, offset)
    }

    override suspend fun getTotalCount(query: String): Int {
        return appDb.notificationRecordDao().getNonLocationNotificationsCount(query)
    }
}
