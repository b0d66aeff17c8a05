/*
 * Checks the notification record DAO against the shared appDb. Three records are inserted, and
 * each query is read through its Flow's first emission: the unread list, text search, a single
 * read-state update, the bulk update and the per-state count. The unread list leaves out records
 * older than two minutes and puts the newest first.
 */
package com.telnerix.call.db

import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationRecordDaoTest {
    /**
     * A getter, so each use asks appDb for the DAO.
     */
    private val dao get() = appDb.notificationRecordDao()

    /**
     * Every record shares one package and app name; only the title, content and post time differ.
     */
    private fun record(title: String, content: String, postTime: Long) =
        NotificationRecord(packageName = "com.tencent.mm", appName = "微信", title = title, content = content, postTime = postTime)

    @Test
    fun recordsAreReadBackByTheQueriesTheAppUses() = runBlocking {
        appDb.clearAllTables()
        val now = System.currentTimeMillis()
        val old = record("张三", "淄博到济南", now - 60_000)
        val new = record("李四", "青岛有货", now - 30_000)
        // Unread but older than two minutes: no longer announced.
        val stale = record("王五", "烟台有车", now - 180_000)
        dao.insertAll(listOf(old, new, stale))

        // Newest first: new (30 s ago) comes before old (60 s ago), and stale (180 s ago) is left
        // out.
        assertEquals(listOf(new.id, old.id), dao.getUnreadList().first().map { it.id })
        // Only old's content holds the search word.
        assertEquals(listOf(old.id), dao.searchNotifications("淄博").first().map { it.id })

        dao.updateReadState(new.id, ReadState.READ)
        assertEquals(listOf(old.id), dao.getUnreadList().first().map { it.id })

        // The stop button: every UNREAD record becomes READ (target, match).
        dao.updateAllReadState(ReadState.READ, ReadState.UNREAD)
        assertEquals(emptyList<NotificationRecord>(), dao.getUnreadList().first())
        // Three means old, new and stale: the bulk update also reached stale, which the unread
        // list hides.
        assertEquals(3, dao.getCountByReadState(ReadState.READ).first())
    }
}
