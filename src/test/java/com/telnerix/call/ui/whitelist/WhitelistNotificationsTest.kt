/*
 * Checks that WhitelistNotificationsScreen lists only notification records whose content holds a
 * whitelist keyword, and that its search field narrows the list further. setUp empties the
 * database, sets the whitelist to 淄博, and inserts three plain records plus one with isLocation
 * set, all under the app's own package name. The test waits on the semantics tree through shown,
 * because the rows arrive asynchronously.
 */
package com.telnerix.call.ui.whitelist

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.settle
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.ReportSettingConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.theme.ZxCallTheme
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The whitelist notifications screen lists only 货源 records holding a whitelist keyword. */
@RunWith(RobolectricTestRunner::class)
class WhitelistNotificationsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun setUp() {
        // Clearing all tables first keeps records from earlier tests out of the list.
        runBlocking { appDb.clearAllTables() }
        SharedStateHolder.state.value = AppSettings(reportSettingConfig = ReportSettingConfig(whitelist = listOf("淄博")))
        val pkg = AccessibilityState.app.packageName
        runBlocking {
            // postTime i * 1000 gives the three records times 0, 1000 and 2000. 青岛有货 lacks the
            // keyword and 淄博地址 is flagged isLocation, so only 淄博到济南 and 淄博到青岛 should appear.
            appDb.notificationRecordDao().insertAll(listOf("淄博到济南", "青岛有货", "淄博到青岛").mapIndexed { i, text ->
                NotificationRecord(packageName = pkg, appName = "微信", title = "群", content = text, postTime = i * 1000L)
            } + NotificationRecord(packageName = pkg, appName = "微信", title = "群", content = "淄博地址", isLocation = true))
        }
    }

    @After
    fun tearDown() = settle()

    /**
     * Searching the unmerged tree finds text inside merged rows; an empty match list means the
     * text is not shown.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun onlyKeywordMatchesAndSearchNarrows() {
        rule.activity.setContent { ZxCallTheme { WhitelistNotificationsScreen(onNavigateBack = {}) } }
        waitUntil { shown("淄博到济南") && shown("淄博到青岛") }
        rule.onNodeWithText("白名单通知").assertExists()
        check(!shown("青岛有货") && !shown("淄博地址"))
        // Searching for 济南 leaves only 淄博到济南 of the two matching records.
        rule.onNode(hasSetTextAction()).performTextInput("济南")
        waitUntil { !shown("淄博到青岛") }
        rule.onNodeWithText("淄博到济南", useUnmergedTree = true).assertExists()
    }
}
