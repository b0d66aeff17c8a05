/*
 * Renders HLLMainScreen inside MainActivity with a fresh NavController and checks it against
 * records written to the database. setUp empties the tables, sets two whitelist keywords, and
 * clears the token and the speech engine. Each test inserts records or sets the token before
 * showHome replaces the content. Tabs are found by their Tab semantics role, and texts are polled
 * because records reach the screen asynchronously. The tests cover the 货源 and 消息 lists, speaking a
 * record, the keyword chip, paging in steps of 20, and the bar's order, visibility and saved
 * pageIndex.
 */
package com.telnerix.call.ui.hll

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.lastSpoken
import com.telnerix.call.settle
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.NavBarConfig
import com.telnerix.call.store.ReportSettingConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.theme.ZxCallTheme
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.TTS
import com.telnerix.call.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The HLL home: its bottom bar, 货源 and 消息 from the database, speaking a record. */
@RunWith(RobolectricTestRunner::class)
class HLLMainScreenTest {
    // The activity starts behind its build-age dialog; each test puts the HLL home in its place.
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun setUp() {
        runBlocking { appDb.clearAllTables() }
        // 淄博 is also the keyword chip clicked in the first test.
        SharedStateHolder.state.value = AppSettings(reportSettingConfig = ReportSettingConfig(whitelist = listOf("淄博", "丰茂")))
        // With an empty token the bar's 推广 tab answers with 请先登录.
        MMKVUtil.token = ""
        TTS.instance.clearTTS()
    }

    @After
    fun tearDown() = settle()

    private fun insert(vararg records: NotificationRecord) = runBlocking { appDb.notificationRecordDao().insertAll(records.toList()) }

    /**
     * A record with isLocation true is listed under 消息 and not under 货源, as the first test checks.
     */
    private fun record(content: String, postTime: Long, isLocation: Boolean = false) =
        NotificationRecord(packageName = AccessibilityState.app.packageName, appName = "微信", title = "群", content = content, isLocation = isLocation, postTime = postTime)

    private fun showHome() {
        rule.activity.setContent {
            ZxCallTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) { HLLMainScreen() }
            }
        }
        rule.waitForIdle()
    }

    private fun tab(label: String) = rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and hasText(label))

    /**
     * A tab's Text property is a list, so its pieces are joined into one label. The labels come
     * back in semantics-tree order, which is the bar's order.
     */
    private fun tabs() = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
        .fetchSemanticsNodes().map { node -> node.config[SemanticsProperties.Text].joinToString { it.text } }

    /**
     * Searches the unmerged tree so that text inside merged rows is still found.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitForText(text: String) = waitUntil(10_000) { shown(text) }

    @Test
    fun cargoAndMessagesComeFromTheDatabaseAndSpeak() {
        MMKVUtil.token = "token"
        // Post times 1000, 2000 and 3000: the newest 货源 record is 青岛有货, and the 3000 one is a
        // location record belonging to 消息.
        insert(record("淄博到济南", 1000), record("青岛有货", 2000), record("济南到淄博区域", 3000, isLocation = true))
        showHome()
        waitForText("青岛有货")
        rule.onNodeWithText("淄博到济南", useUnmergedTree = true).assertExists()
        // The location record is not displayed while 货源 is the current page.
        rule.onNodeWithText("济南到淄博区域").assertIsNotDisplayed()
        // The newest record heads the list; its speaker speaks it.
        rule.onAllNodes(hasContentDescription("播报")).onFirst().performClick()
        waitUntil { lastSpoken() != null }
        // The spoken text is the record's content with 。 added.
        assertEquals("青岛有货。", lastSpoken())
        // A keyword chip narrows 货源.
        rule.onNode(hasText("淄博") and SemanticsMatcher.keyIsDefined(SemanticsProperties.Role)).performClick()
        // After filtering, the record without 淄博 disappears while the matching one stays.
        waitUntil(10_000) { !shown("青岛有货") && shown("淄博到济南") }

        tab("消息").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("济南到淄博区域").assertIsDisplayed()
    }

    @Test
    fun moreCargoLoadsNearTheEnd() {
        // Thirty records with postTime 1000 to 30000, so 货30 is newest and heads the list.
        insert(*(1..30).map { record("货$it", it * 1000L) }.toTypedArray())
        showHome()
        waitForText("货30")
        // Reads the view model from the activity's store, which the test expects to be the
        // instance the screen is using.
        val vm = ViewModelProvider(rule.activity)[HLLHomeViewModel::class.java]
        assertEquals(20, vm.uiState.value.notifications.size)
        // Scrolls the list that holds 货30 to index 19, the last of the first 20 rows, which must
        // trigger loading the remaining 10.
        rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("货30"))).performScrollToIndex(19)
        waitUntil(10_000) { vm.uiState.value.notifications.size == 30 }
    }

    @Test
    fun theBarSwitchesPagesAndTheInvitePageNeedsALogin() {
        showHome()
        assertEquals(listOf("货源", "消息", "推广", "我的"), tabs())
        tab("推广").performClick()
        // Without a token, 推广 shows a toast and the bar moves to page 3, where 听单播报 appears.
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        rule.onNodeWithText("听单播报").assertExists()
        assertEquals(3, SharedStateHolder.state.value.pageIndex)
        tab("消息").performClick()
        rule.waitForIdle()
        // Tapping 消息 stores its page number, 1, as pageIndex.
        assertEquals(1, SharedStateHolder.state.value.pageIndex)
    }

    @Test
    fun theBarFollowsTheSavedOrderAndVisibility() {
        // Order 3, 1, 0, 2 gives 我的, 消息, 货源, 推广; page 1, 消息, is hidden, leaving 我的, 货源, 推广.
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(
            navBarConfig = NavBarConfig(pageOrder = listOf(3, 1, 0, 2), pageVisible = listOf(true, false, true, true))
        )
        showHome()
        assertEquals(listOf("我的", "货源", "推广"), tabs())
    }
}
