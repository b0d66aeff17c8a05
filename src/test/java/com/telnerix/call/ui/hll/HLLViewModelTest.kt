/*
 * Exercises the two paging list view models without UI. HLLHomeViewModel lists records with
 * isLocation false, and HLLGroupViewModel lists those with isLocation true. Each test fills a
 * cleared database, builds a view model and polls uiState, because loading runs asynchronously.
 * loadMoreData drives paging, updateSearchQuery narrows the list, and the selection calls delete
 * rows. Record n gets postTime 1000·n, so a higher n is newer and listed earlier.
 */
package com.telnerix.call.ui.hll

import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.settle
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.ReportSettingConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 货源 (isLocation 0) and 消息 (isLocation 1) page through the database, newest first. */
@RunWith(RobolectricTestRunner::class)
class HLLViewModelTest {
    private val dao get() = appDb.notificationRecordDao()

    @Before
    fun setUp() {
        runBlocking { appDb.clearAllTables() }
        SharedStateHolder.state.value = AppSettings()
    }

    @After
    fun tearDown() = settle()

    private fun insert(count: Int, isLocation: Boolean, text: (Int) -> String) = runBlocking {
        dao.insertAll((1..count).map {
            NotificationRecord(packageName = "p", appName = "微信", title = "群$it", content = text(it), isLocation = isLocation, postTime = 1000L * it)
        })
    }

    /**
     * Declared on the shared base class, so it serves both view models.
     */
    private fun BaseNotificationViewModel.contents() = uiState.value.notifications.map { it.content }

    @Test
    fun homeShowsCargoNewestFirstAPageAtATime() {
        insert(45, false) { "货$it" }
        insert(3, true) { "地$it" }
        val vm = HLLHomeViewModel()
        // The first page is 20 records, 货45 down to 货26.
        waitUntil { vm.uiState.value.notifications.size == 20 }
        assertEquals((45 downTo 26).map { "货$it" }, vm.contents())
        vm.loadMoreData()
        // Pages of 20 give 40 rows and then 45, the last page holding 5, after which hasMoreData
        // is false.
        waitUntil { vm.uiState.value.notifications.size == 40 }
        vm.loadMoreData()
        waitUntil { vm.uiState.value.notifications.size == 45 }
        assertEquals((45 downTo 1).map { "货$it" }, vm.contents())
        assertFalse(vm.uiState.value.hasMoreData)
        // A new record comes in at the top.
        runBlocking { dao.insert(NotificationRecord(packageName = "p", appName = "微信", title = "新", content = "货新", postTime = 99_000)) }
        waitUntil { vm.contents().firstOrNull() == "货新" }
        // The new record is added on top without dropping the 45 already loaded.
        assertEquals(46, vm.uiState.value.notifications.size)
    }

    @Test
    fun groupShowsLocationMessagesAndSearchNarrows() {
        // Even n gives 淄博到济南n and odd n gives 青岛n, so newest first reads 青岛5, 淄博到济南4, and so on.
        insert(5, true) { if (it % 2 == 0) "淄博到济南$it" else "青岛$it" }
        insert(5, false) { "淄博货$it" }
        val vm = HLLGroupViewModel()
        waitUntil { vm.uiState.value.notifications.size == 5 }
        assertEquals(listOf("青岛5", "淄博到济南4", "青岛3", "淄博到济南2", "青岛1"), vm.contents())
        vm.updateSearchQuery("淄博")
        waitUntil { vm.contents() == listOf("淄博到济南4", "淄博到济南2") }
        // totalCount counts only matching location records; the 淄博货 records have isLocation false
        // and stay out.
        assertEquals(2, vm.uiState.value.totalCount)
        vm.updateSearchQuery("")
        waitUntil { vm.uiState.value.notifications.size == 5 }
    }

    @Test
    fun whitelistMarkerKeepsKeywordMatchesOnly() {
        SharedStateHolder.state.value = AppSettings(reportSettingConfig = ReportSettingConfig(whitelist = listOf("淄博", "丰茂")))
        // Record 28 is 淄博有货 and record 3 is 丰茂有货. The first page, 30 down to 11, holds only record
        // 28; record 3 arrives only after loadMoreData fetches 10 down to 1.
        insert(30, false) { if (it == 3) "丰茂有货" else if (it == 28) "淄博有货" else "青岛$it" }
        val vm = HLLHomeViewModel()
        vm.updateSearchQuery(WHITELIST_FILTER)
        waitUntil { vm.contents() == listOf("淄博有货") }
        vm.loadMoreData()
        waitUntil { vm.contents() == listOf("淄博有货", "丰茂有货") && !vm.uiState.value.hasMoreData }
    }

    @Test
    fun deletingTheSelectionRemovesItsRecords() {
        insert(3, false) { "货$it" }
        val vm = HLLHomeViewModel()
        waitUntil { vm.uiState.value.notifications.size == 3 }
        // The newest record, 货3, is selected and deleted, leaving 货2 and 货1, and the selection is
        // emptied afterwards.
        vm.toggleItemSelection(vm.uiState.value.notifications.first().id)
        vm.deleteSelectedItems()
        waitUntil { vm.contents() == listOf("货2", "货1") }
        assertEquals(emptySet<String>(), vm.uiState.value.selectedItems)
    }
}
