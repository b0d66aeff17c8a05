package com.telnerix.call.db.dao

import androidx.room.Dao
import com.telnerix.call.db.SyncStatus
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState
import kotlinx.coroutines.flow.Flow

/**
 * The queries of notification_record; their SQL lives in Room's generated NotificationRecordDao_Impl.
 */
@Dao
interface NotificationRecordDao {
    suspend fun insert(record: NotificationRecord)
    suspend fun insertAll(records: List<NotificationRecord>)
    suspend fun deleteOldRecords(cutoffTime: Long)
    suspend fun deleteByIds(ids: List<String>)
    suspend fun keepLatestRecords(maxCount: Int)
    fun getAllNotifications(): Flow<List<NotificationRecord>>
    fun getAppNotificationStats(): Flow<List<AppNotificationStats>>
    fun getCountByPackage(packageName: String): Flow<Int>
    fun getCountByReadState(readState: ReadState): Flow<Int>
    fun getLastIncomingNotification(packageName: String): NotificationRecord?
    fun getLastTwoNotifications(packageName: String): List<NotificationRecord>
    suspend fun getLatestNonLocationNotification(): NotificationRecord?
    fun getLocationNotifications(): Flow<List<NotificationRecord>>
    suspend fun getLocationNotificationsCount(query: String): Int
    suspend fun getLocationNotificationsPaged(query: String, limit: Int, offset: Int): List<NotificationRecord>
    fun getNonLocationNotifications(): Flow<List<NotificationRecord>>
    suspend fun getNonLocationNotificationsCount(query: String): Int
    suspend fun getNonLocationNotificationsFilteredCount(query: String, readState: Int, isBlacklisted: Int, isWhitelisted: Int): Int
    suspend fun getNonLocationNotificationsFilteredPaged(query: String, readState: Int, isBlacklisted: Int, isWhitelisted: Int, limit: Int, offset: Int): List<NotificationRecord>
    suspend fun getNonLocationNotificationsPaged(query: String, limit: Int, offset: Int): List<NotificationRecord>
    fun getNotificationsByLocation(isLocation: Boolean): Flow<List<NotificationRecord>>
    fun getNotificationsByPackage(packageName: String): Flow<List<NotificationRecord>>
    fun getNotificationsByReadState(readState: ReadState): Flow<List<NotificationRecord>>
    fun getPagedNotifications(offset: Int, limit: Int): Flow<List<NotificationRecord>>
    fun getPaginatedNotifications(limit: Int, offset: Int): Flow<List<NotificationRecord>>
    fun getRecentNotifications(limit: Int): Flow<List<NotificationRecord>>
    suspend fun getRecordCount(): Int
    fun getTodayCount(): Flow<Int>
    suspend fun getTodayNotificationCount(): Int
    fun getTodayNotifications(): Flow<List<NotificationRecord>>
    fun getTotalCount(): Flow<Int>
    suspend fun getUnsyncedNotificationsInLast5Minutes(currentTime: Long, limit: Int): List<NotificationRecord>
    suspend fun getUnsyncedCount(): Int
    fun getUnreadList(): Flow<List<NotificationRecord>>
    fun searchNotifications(query: String): Flow<List<NotificationRecord>>
    suspend fun updateAllReadState(targetState: ReadState, readState: ReadState)
    suspend fun updateFav(id: String, isFav: Boolean)
    suspend fun updateNormalizedAreas(id: String, normalizedAreas: String)
    suspend fun updateReadState(id: String, readState: ReadState)
    suspend fun updateReadStateBatch(ids: List<String>, readState: ReadState)
    suspend fun updateSyncStatusBatch(ids: List<String>, syncStatus: SyncStatus)
}
