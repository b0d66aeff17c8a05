/*
 * Checks that the report settings screens write SharedStateHolder's settings, and that the
 * announcer reacts to records inserted into the real database. The announcer is a MainViewModel
 * created once for the whole class. Setup clears the tables, sets an all-day report period with an
 * empty whitelist, stores a token, creates the announcer and clears what TTS has spoken. Each test
 * edits a setting through a screen, asserts the saved config, then inserts a record and waits on
 * its read state and the spoken texts. The last test wires the same routes into a NavHost to check
 * that each screen composes and navigates.
 */
package com.telnerix.call.ui.reportsetting

import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.swipeUp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.db.model.TimeRange
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.lastSpoken
import com.telnerix.call.settle
import com.telnerix.call.spokenTexts
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.ReportSettingConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.TTS
import com.telnerix.call.waitUntil
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The report settings screens write the shared settings, and the announcer follows them. */
@RunWith(RobolectricTestRunner::class)
class ReportSettingsTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * This is a getter, so each use fetches the DAO from appDb after the tables have been cleared.
     */
    private val dao get() = appDb.notificationRecordDao()

    @Before
    fun setUp() {
        runBlocking { appDb.clearAllTables() }
        // LocalTime.MIN to MAX covers the whole day, so time of day blocks nothing unless a test
        // replaces this range.
        SharedStateHolder.state.value = AppSettings(
            reportTimeRanges = listOf(TimeRange(startTime = LocalTime.MIN, endTime = LocalTime.MAX)),
            reportSettingConfig = ReportSettingConfig(whitelist = emptyList()),
        )
        MMKVUtil.token = "token"
        // Reading the lazy property creates the MainViewModel on first access. Later tests reuse
        // that same instance, and it exists before the first record is inserted.
        announcer
        // Clears earlier speech, so spokenTexts and lastSpoken see only what this test produces.
        TTS.instance.clearTTS()
    }

    @After
    fun tearDown() = settle()

    private fun insert(content: String) = runBlocking {
        dao.insert(NotificationRecord(packageName = "com.tencent.mm", appName = "微信", title = "群", content = content))
    }

    /**
     * first() takes the current snapshot of the DAO's flow instead of collecting it.
     */
    private fun records() = runBlocking { dao.getAllNotifications().first() }

    private fun config() = SharedStateHolder.state.value.reportSettingConfig

    @Test
    fun blacklistKeywordFromTheFilterScreenSpeaksTheInterceptTip() {
        rule.setContent { FilterScreen(onNavigateBack = {}) }
        // The whitelist field comes first, then the blacklist field and the tip field.
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("广告")
        rule.onAllNodesWithText("添加")[0].performScrollTo().performClick()
        // Turns on 拦截提示, so a blocked record produces the spoken tip asserted below instead of
        // silence.
        rule.onNodeWithText("拦截提示").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals(listOf("广告"), config().blacklist)

        insert("广告：低价")
        // Both conditions must hold: the blacklisted record is marked READ and something has been
        // spoken.
        waitUntil { records().single().readState == ReadState.READ && lastSpoken() != null }
        assertEquals(listOf("拦截一条通知"), spokenTexts())
    }

    @Test
    fun whitelistKeywordLetsOnlyMatchingOnesThrough() {
        rule.setContent { FilterScreen(onNavigateBack = {}) }
        // The whitelist field is picked out by its 关键词 text rather than by index.
        rule.onNode(hasSetTextAction() and hasText("关键词")).performTextInput("淄博")
        rule.onNode(hasContentDescription("添加白名单")).performClick()
        rule.waitForIdle()
        assertEquals(listOf("淄博"), config().whitelist)

        // The non-matching record is inserted and allowed to settle before the matching one, so if
        // it were spoken it would appear first in spokenTexts.
        insert("青岛有货")
        waitUntil { records().isNotEmpty() }
        settle()
        insert("淄博有货")
        waitUntil { lastSpoken() != null }
        settle()
        // Only the matching record is spoken, built from app name, title and content: 微信通知，群，淄博有货。
        assertEquals(listOf("微信通知，群，淄博有货。"), spokenTexts())
        // The record filtered out by the whitelist is left UNREAD, unlike the blacklisted record
        // in the first test, which ends up READ.
        assertEquals(ReadState.UNREAD, records().single { it.content == "青岛有货" }.readState)

        // The chip's icon takes the keyword off again.
        rule.onNode(hasContentDescription("删除"), useUnmergedTree = true).performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals(emptyList<String>(), config().whitelist)
    }

    @Test
    fun aPeriodEditedInTheDialogIsSavedAndNothingIsSpokenOutsideIt() {
        // Half an hour in the next hour: never the present moment.
        val hour = LocalTime.now().plusHours(1).hour
        val range = TimeRange(startTime = LocalTime.of(hour, 0), endTime = LocalTime.of(hour, 30))
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportTimeRanges = listOf(range))
        rule.setContent { ReportPeriodScreen(onNavigateBack = {}) }
        // substring is used because the row's text holds more than timeText alone.
        rule.onNodeWithText(range.timeText, substring = true).performClick()
        rule.onNodeWithText("选择时间").assertExists()
        // One step (40dp) on the end-minute picker.
        rule.onNodeWithText("30").performTouchInput { swipeUp(centerY, centerY - 48.dp.toPx(), 1000) }
        rule.onNodeWithText("确定").performClick()
        rule.waitForIdle()

        val saved = SharedStateHolder.state.value.reportTimeRanges.single()
        // The edited range keeps its id, and single() shows that it replaced the old range rather
        // than being added next to it.
        assertEquals(range.id, saved.id)
        assertEquals(range.startTime, saved.startTime)
        assertNotEquals(range.endTime, saved.endTime)
        assertEquals(hour, saved.endTime.hour)

        // The saved range still lies in the next hour, so this record must stay UNREAD and nothing
        // may be spoken.
        insert("淄博有货")
        waitUntil { records().isNotEmpty() }
        settle()
        assertEquals(ReadState.UNREAD, records().single().readState)
        assertEquals(null, lastSpoken())
    }

    @Test
    fun eachScreenComposesFromItsRoute() {
        // Assigned during composition, so the test can read and drive navigation from outside
        // setContent.
        lateinit var navController: NavHostController
        rule.setContent {
            navController = rememberNavController()
            // ReportSettingScreen reaches incoming with no navigation callback passed in for it,
            // so it takes the controller from LocalNavController.
            CompositionLocalProvider(LocalNavController provides navController) {
                NavHost(navController, startDestination = "report_setting") {
                    // The calls the navigation graph makes; "incoming" stands for the incoming-call page.
                    composable("report_setting") { ReportSettingScreen(onNavigateBack = { navController.popBackStack() }) }
                    composable("incoming") { Text("incoming") }
                    composable("advanced_setting") { AdvancedSettingScreen(onNavigateBack = { navController.popBackStack() }) }
                    composable("HLLFILTER") { FilterScreen(onNavigateBack = { navController.popBackStack() }) }
                    composable("report_period") { ReportPeriodScreen(onNavigateBack = { navController.popBackStack() }) }
                }
            }
        }
        rule.onNodeWithText("来电报号").assertExists()
        rule.onNodeWithText("来电播报设置").performClick()
        rule.waitForIdle()
        assertEquals("incoming", navController.currentDestination?.route)

        // navigate is called on the UI thread through runOnUiThread.
        rule.runOnUiThread { navController.navigate("advanced_setting") }
        rule.onNodeWithText("高级设置").assertExists()
        rule.onNodeWithText("熄屏播放").performClick()
        rule.waitForIdle()
        // One tap turns enableScreenOffReport to false, so the config this test starts from has it
        // on.
        assertFalse(config().enableScreenOffReport)
        rule.onNode(hasContentDescription("返回")).performClick()
        rule.waitForIdle()
        // Back pops advanced_setting and returns to the incoming destination beneath it.
        assertEquals("incoming", navController.currentDestination?.route)

        rule.runOnUiThread { navController.navigate("HLLFILTER") }
        rule.onNodeWithText("白名单").assertExists()
        rule.onNodeWithText("黑名单").assertExists()
        rule.runOnUiThread { navController.navigate("report_period") }
        rule.onNodeWithText("播报时段").assertExists()
        rule.onNodeWithText("点击添加时段").performClick()
        rule.onNodeWithText("确定").performClick()
        rule.waitForIdle()
        // Confirming the new period's dialog without edits adds a second range to the all-day one
        // from setUp.
        assertEquals(2, SharedStateHolder.state.value.reportTimeRanges.size)
    }

    private companion object {
        /**
         * A lazy val on the companion yields one MainViewModel per test class, shared by all of
         * its tests.
         */
        val announcer by lazy { MainViewModel() }
    }
}
