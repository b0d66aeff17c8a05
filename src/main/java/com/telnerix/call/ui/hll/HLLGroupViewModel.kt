/*
 * Fills the two data hooks of BaseNotificationViewModel with location-notification queries on the
 * app database: one returns a page of records, the other the total count.
 */
package com.telnerix.call.ui.hll

import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord

class HLLGroupViewModel : BaseNotificationViewModel() {

    override suspend fun getPagedNotifications(query: String, limit: Int, offset: Int):
            List<NotificationRecord> {
        // The query, limit and offset are handed to the DAO unchanged.
        return appDb.notificationRecordDao().getLocationNotificationsPaged(query, limit, offset)
    }

    override suspend fun getTotalCount(query: String): Int {
        // Counts rows for the same query text that the paged call uses.
        return appDb.notificationRecordDao().getLocationNotificationsCount(query)
    }
}
