/*
 * Tests the report history screen over the real Room database, hosted in a hand-built MainActivity
 * so that the activity's mainVm and dialog flow are present. Setup empties the tables, turns
 * reporting off with one whitelist and one blacklist keyword, and installs the package the records
 * name. It inserts three records with distinct post times, one of them already read. Only then
 * does it create the activity and swap in the screen. The tests read list order from node bounds,
 * drive search, tabs, long-press selection and deletion, and check the database afterwards; a
 * second test taps a phone number as a non-member.
 */
package com.telnerix.call.ui.reporthistory

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.settle
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.ReportSettingConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.theme.ZxCallTheme
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.BuildDialog
import com.telnerix.call.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The history screen, hosted by MainActivity behind its start checks, over the real database. */
@RunWith(RobolectricTestRunner::class)
class ReportHistoryScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * This is a getter rather than a stored value, so each use asks appDb for the DAO after setUp
     * has cleared the tables.
     */
    private val dao get() = appDb.notificationRecordDao()

    @Before
    fun setUp() {
        // Removes records left by earlier tests, so the tab counts below come only from the three
        // inserted here.
        runBlocking { appDb.clearAllTables() }
        // Reporting off, so the announcer leaves the read states alone.
        SharedStateHolder.state.value = AppSettings(
            enableReport = false,
            reportSettingConfig = ReportSettingConfig(whitelist = listOf("淄博"), blacklist = listOf("广告")),
        )
        userFlow.value = User()
        // Registers com.tencent.mm, labelled 微信, with the shadow package manager, so the package
        // that every record names is known as installed.
        shadowOf(AccessibilityState.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm"; nonLocalizedLabel = "微信" }
        })
        runBlocking {
            // Post times 1000, 2000 and 3000 fix the newest-first order: 青岛 (3000), then 广告
            // (2000), then 淄博 (1000). With whitelist 淄博 and blacklist 广告, each filter tab matches
            // exactly one record, and only 淄博有货 is READ.
            dao.insertAll(
                listOf(
                    record("淄博有货", 1000, ReadState.READ),
                    record("广告：低价", 2000),
                    record("青岛有车 13812345678", 3000),
                )
            )
        }
        // Only create() has run at this point, so the setContent below replaces MainActivity's
        // content before start and resume show anything.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        // The screen replaces MainActivity's own content before it is first drawn; the activity
        // still hosts it (mainVm and its dialogs).
        activity.setContent {
            ZxCallTheme {
                ReportHistoryScreen(onProductsClick = {}, onLoginClick = {})
                // Renders whatever the activity's mainVm.dialogFlow holds, inside the same
                // composition as the screen.
                BuildDialog(activity.mainVm.dialogFlow)
            }
        }
        // visible() attaches the window, which gives the compose rule a hierarchy to query.
        controller.start().resume().visible()
    }

    @After
    fun tearDown() = settle()

    /**
     * Records default to UNREAD; only 淄博有货 is inserted as READ.
     */
    private fun record(content: String, postTime: Long, readState: ReadState = ReadState.UNREAD) =
        NotificationRecord(packageName = "com.tencent.mm", appName = "微信", title = "群", content = content, readState = readState, postTime = postTime)

    /** The records reach the screen from the database's own thread. */
    private fun waitForText(text: String) = rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Returns the node's top edge in root coordinates; a smaller value means higher on screen.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun listsSearchesFiltersByTabAndDeletesAfterConfirm() {
        // Newest first.
        waitForText("青岛有车 13812345678")
        assertTrue(top("青岛有车 13812345678") < top("广告：低价"))
        // Scrolls the oldest record onto the screen before its position is read.
        rule.onNodeWithText("淄博有货").performScrollTo()
        assertTrue(top("广告：低价") < top("淄博有货"))

        // The search narrows the list (title, content or app name).
        rule.onNode(hasSetTextAction()).performTextInput("青岛")
        rule.onNodeWithText("青岛有车 13812345678").assertExists()
        rule.onNodeWithText("广告：低价").assertDoesNotExist()
        rule.onNode(hasSetTextAction()).performTextClearance()

        // Each tab shows its records and count.
        rule.onNodeWithText("全部\n3").assertExists()
        rule.onNodeWithText("已播报\n1").performScrollTo().performClick()
        rule.onNodeWithText("淄博有货").assertExists()
        rule.onNodeWithText("广告：低价").assertDoesNotExist()
        rule.onNodeWithText("未播报\n2").performScrollTo().performClick()
        rule.onNodeWithText("淄博有货").assertDoesNotExist()
        rule.onNodeWithText("白名单\n1").performScrollTo().performClick()
        rule.onNodeWithText("淄博有货").assertExists()
        rule.onNodeWithText("青岛有车 13812345678").assertDoesNotExist()
        rule.onNodeWithText("黑名单\n1").performScrollTo().performClick()
        rule.onNodeWithText("广告：低价").assertExists()
        rule.onNodeWithText("淄博有货").assertDoesNotExist()

        // A long press selects; delete asks first and then removes the record from the database.
        rule.onNodeWithText("广告：低价").performTouchInput { longClick() }
        // The top bar switches to a selection count once a long press has selected a record.
        rule.onNodeWithText("已选:1").assertExists()
        rule.onNodeWithText("删除").performClick()
        rule.onNodeWithText("确定要删除吗？").assertExists()
        rule.onNodeWithText("确定").performClick()
        // Deletion reaches the database asynchronously, so the test polls until the row count
        // drops from 3 to 2.
        waitUntil { runBlocking { dao.getAllNotifications().first() }.size == 2 }
        // The remaining rows come back newest first, 3000 then 1000, with the blacklisted 广告
        // record gone.
        assertEquals(listOf("青岛有车 13812345678", "淄博有货"), runBlocking { dao.getAllNotifications().first() }.map { it.content })
        // The blacklist tab recounts to 0 once the list has refreshed from the database.
        waitForText("黑名单\n0")
    }

    @Test
    fun tappingANumberAsksANonMemberToSubscribe() {
        // The unmerged tree exposes the text node inside the row, so the tap goes to the text that
        // contains the number.
        rule.onNodeWithText("青岛有车 13812345678", useUnmergedTree = true).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // userFlow was reset to an empty User in setUp, so the tap comes from a non-member and
        // produces this toast.
        assertEquals("请先开通会员", ShadowToast.getTextOfLatestToast())
    }
}
