package com.telnerix.call.ui.whitelist

import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.settle
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.ReportSettingConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The whitelist notifications list keeps only 货源 records holding a whitelist keyword. */
@RunWith(RobolectricTestRunner::class)
class WhitelistNotificationsTest {
    @Before
    fun setUp() {
        runBlocking { appDb.clearAllTables() }
        SharedStateHolder.state.value = AppSettings(reportSettingConfig = ReportSettingConfig(whitelist = listOf("淄博")))
        runBlocking {
            appDb.notificationRecordDao().insertAll(listOf("淄博到济南", "青岛有货", "淄博到青岛").mapIndexed { i, text ->
                NotificationRecord(packageName = "p", appName = "微信", title = "群", content = text, postTime = i * 1000L)
            } + NotificationRecord(packageName = "p", appName = "微信", title = "群", content = "淄博地址", isLocation = true))
        }
    }

    @After
    fun tearDown() = settle()

    @Test
    fun onlyKeywordMatchesAndSearchNarrows() {
        val vm = WhitelistNotificationsViewModel()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { vm.uiState.collect { } }
        waitUntil { vm.uiState.value.notifications.map { it.content } == listOf("淄博到青岛", "淄博到济南") }
        vm.updateSearchQuery("济南")
        waitUntil { vm.uiState.value.notifications.map { it.content } == listOf("淄博到济南") }
        scope.cancel()
    }
}
