/*
 * Covers the path from CallNotificationListenerService through the database to speech. setUp
 * clears the database, allows reporting all day with no whitelist, sets a non-empty token and
 * installs a labelled package in Robolectric's package manager. It then makes the shared announcer
 * exist and resets TTS. post builds a StatusBarNotification for that package and hands it to the
 * listener, while insert writes records straight through the DAO. The tests wait on the spoken
 * text and the read state to check login, the whitelist, the blacklist, the report period and
 * duplicate content.
 */
package com.telnerix.call.service

import android.app.Notification
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.service.notification.StatusBarNotification
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.db.model.TimeRange
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.ReportSettingConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.TTS
import com.telnerix.call.lastSpoken
import com.telnerix.call.spokenTexts
import com.telnerix.call.settle
import com.telnerix.call.waitUntil
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Another app's notification goes through the listener service into the database, and the announcer speaks it. */
@RunWith(RobolectricTestRunner::class)
class NotificationAnnouncerTest {
    private val app get() = AccessibilityState.app
    /**
     * A getter, so each use asks appDb for the DAO.
     */
    private val dao get() = appDb.notificationRecordDao()

    @Before
    fun setUp() {
        // The database outlives a test, so records() and single() see only this test's rows.
        runBlocking { appDb.clearAllTables() }
        SharedStateHolder.state.value = AppSettings(
            reportTimeRanges = listOf(TimeRange(startTime = LocalTime.MIN, endTime = LocalTime.MAX)),
            reportSettingConfig = ReportSettingConfig(whitelist = emptyList()),
        )
        MMKVUtil.token = "token"
        // The label given here is the name that opens the spoken text for posted notifications.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = WECHAT
            applicationInfo = ApplicationInfo().apply { packageName = WECHAT; nonLocalizedLabel = "微信" }
        })
        // Reading the lazy property creates the one announcer on first use; later tests reuse it.
        announcer
        // A new engine for each test, so ShadowTextToSpeech sees what it speaks.
        TTS.instance.clearTTS()
    }

    // The announcer hops back to the main thread after each record; a looper reset between tests
    // must not strand it there.
    @After
    fun tearDown() = settle()

    private fun post(title: String, text: String) {
        val notification = Notification.Builder(app, "chat").setContentTitle(title).setContentText(text).build()
        val sbn = StatusBarNotification(
            WECHAT, WECHAT, 1, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis()
        )
        // setupService creates the listener, and onNotificationPosted is called directly, as the
        // system would call it.
        Robolectric.setupService(CallNotificationListenerService::class.java).onNotificationPosted(sbn)
    }

    private fun records() = runBlocking { dao.getAllNotifications().first() }

    /**
     * The latest utterance, or null while no engine has spoken since clearTTS.
     */
    private fun spoken() = lastSpoken()

    /**
     * Skips the listener and writes rows directly, so these tests exercise only the announcer's
     * filtering; each row is an unread group message from the same package.
     */
    private fun insert(vararg contents: String) = runBlocking {
        dao.insertAll(contents.map { NotificationRecord(packageName = WECHAT, appName = "微信", title = "群", content = it) })
    }

    @Test
    fun aPostedNotificationIsRecordedSpokenAndMarkedRead() {
        post("张三", "淄博到济南")
        // The spoken text is the label, title and content joined by commas and closed with a full
        // stop.
        waitUntil { spoken() == "微信通知，张三，淄博到济南。" }
        assertEquals(ReadState.READ, records().single().readState)
        // The place in the message is kept with the record.
        assertEquals(true, records().single().isLocation)
        // normalizedAreas is a comma-separated list; the entry that begins with the province
        // resolves to province plus city.
        assertEquals("山东省淄博市", records().single().normalizedAreas.split(",").first { it.startsWith("山东") })
        // A link is read as the skip tip as a whole, '-' in it included.
        post("李四", "淄博详情 https://zb-huo.cn/a-1")
        // The whole URL, hyphen included, is replaced by the skip phrase, and the text before it
        // is kept.
        waitUntil { spoken() == "微信通知，李四，淄博详情 跳过一个网址。" }
    }

    @Test
    fun nothingIsSpokenWithoutLogin() {
        // An empty token counts as logged out.
        MMKVUtil.token = ""
        post("张三", "去青岛")
        // The record is still marked READ, so the announcer handled it; it just spoke nothing.
        waitUntil { records().singleOrNull()?.readState == ReadState.READ }
        assertNull(spoken())
    }

    @Test
    fun whitelistLetsOnlyMatchingTextsThrough() {
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportSettingConfig = ReportSettingConfig(whitelist = listOf("淄博")))
        // Its text does not contain the only whitelist word.
        insert("青岛有货")
        waitUntil { records().isNotEmpty() }
        // waitUntil returns once the row exists; settle gives the announcer time, so UNREAD
        // afterwards means it was held back.
        settle()
        assertEquals(ReadState.UNREAD, records().single().readState)
        // Only this row contains the whitelist word, and it is spoken.
        insert("淄博有货")
        waitUntil { spoken() == "微信通知，群，淄博有货。" }
    }

    @Test
    fun blacklistSpeaksTheInterceptTipInstead() {
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(
            reportSettingConfig = ReportSettingConfig(whitelist = emptyList(), blacklist = listOf("广告"), enableInterceptTips = true)
        )
        // The text holds the blacklist word; the row is marked READ and, with enableInterceptTips,
        // the intercept tip is spoken instead of the text.
        insert("广告：低价")
        waitUntil { records().single().readState == ReadState.READ }
        waitUntil { spoken() == "拦截一条通知" }
    }

    @Test
    fun outsideTheReportPeriodNothingIsSpoken() {
        val now = LocalTime.now()
        // The only range starts an hour from now, so the current time is outside it and the row
        // stays UNREAD.
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(
            reportTimeRanges = listOf(TimeRange(startTime = now.plusHours(1), endTime = now.plusHours(2)))
        )
        insert("淄博有货")
        waitUntil { records().isNotEmpty() }
        settle()
        assertEquals(ReadState.UNREAD, records().single().readState)
    }

    @Test
    fun sameContentIsSpokenOnce() {
        // let keeps setUp's other settings and changes only enableSkipSameContent.
        SharedStateHolder.state.value = SharedStateHolder.state.value.let {
            it.copy(reportSettingConfig = it.reportSettingConfig.copy(enableSkipSameContent = true))
        }
        insert("淄博有货", "淄博有货")
        // Both identical rows become READ, yet one phrase is spoken.
        waitUntil { records().all { it.readState == ReadState.READ } && spoken() != null }
        assertEquals(listOf("微信通知，群，淄博有货。"), spokenTexts())
    }

    private companion object {
        const val WECHAT = "com.tencent.mm"
        // One announcer for the class: MainViewModel's collector lives as long as the process.
        val announcer by lazy { MainViewModel() }
    }
}
