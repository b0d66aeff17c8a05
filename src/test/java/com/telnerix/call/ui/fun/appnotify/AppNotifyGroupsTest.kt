/*
 * Tests app-notification groups end to end under Robolectric: the group list, the screen that
 * edits one group's name, time ranges and apps, and the picker that returns chosen packages. setUp
 * empties the database, installs two launcher apps into the shadow package manager and grants
 * package querying so the picker can list them. showGraph then builds MainActivity by hand and
 * gives it a NavHost with three routes. createGroup walks those screens as a user would, and
 * assertions read groups back through the DAO with polling, because writes land off the UI thread.
 * The second test bypasses the UI and uses spoken texts to check that a grouped app is announced
 * only inside its group's range.
 */
package com.telnerix.call.ui.`fun`.appnotify

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.AppGroup
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.TimeRange
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.permission.canQueryPkgState
import com.telnerix.call.settle
import com.telnerix.call.spokenTexts
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.ReportSettingConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.theme.ZxCallTheme
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.BuildDialog
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.TTS
import com.telnerix.call.waitUntil
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The group list, the config screen and the app picker, wired as the navigation graph wires them. */
@RunWith(RobolectricTestRunner::class)
class AppNotifyGroupsTest {
    /**
     * An empty rule, because showGraph creates the activity itself; the rule is used only to find
     * nodes and wait.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = AccessibilityState.app
    private val groupDao get() = appDb.appGroupDao()
    /**
     * Assigned inside setContent by rememberNavController, so createGroup and the routes can use
     * it only after showGraph has run.
     */
    private lateinit var navController: NavHostController
    /**
     * Kept so the dialog host can reach the activity's mainVm.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        runBlocking { appDb.clearAllTables() }
        // One LocalTime.MIN to LocalTime.MAX range covers whatever moment the test runs at, so the
        // global report window never holds speech back. The whitelist is set explicitly to empty.
        SharedStateHolder.state.value = AppSettings(
            reportTimeRanges = listOf(TimeRange(startTime = LocalTime.MIN, endTime = LocalTime.MAX)),
            reportSettingConfig = ReportSettingConfig(whitelist = emptyList()),
        )
        MMKVUtil.token = "token"
        install(CHAT, "聊天")
        install(SHOP, "购物")
        // QUERY_ALL_PACKAGES plus updateAndGet makes canQueryPkgState report the permission, so
        // the picker lists the two installed apps.
        shadowOf(app).grantPermissions(Manifest.permission.QUERY_ALL_PACKAGES)
        canQueryPkgState.updateAndGet()
        TTS.instance.clearTTS()
    }

    @After
    fun tearDown() = settle()

    /** An installed app with a launcher entry, as the picker lists them. */
    private fun install(pkg: String, label: String) {
        // The label is set as nonLocalizedLabel, which is the text the picker rows show and the
        // test clicks.
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        // A MAIN/LAUNCHER filter makes the package turn up in queries for launchable activities.
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Takes only the first emission of the flow, a snapshot, so callers wrap it in waitUntil to
     * see later writes.
     */
    private fun groups() = runBlocking { groupDao.getAllLimitGroups().first() }

    private fun showGraph() {
        // Only create() runs before setContent, so the graph replaces the activity's own content
        // before start, resume and visible bring the window up for the compose rule.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        activity = controller.get()
        activity.setContent {
            ZxCallTheme {
                navController = rememberNavController()
                CompositionLocalProvider(LocalNavController provides navController) {
                    NavHost(navController, startDestination = "app_notify") {
                        // The three routes, called as NavDestinationContent calls them.
                        composable("app_notify") { AppNotifyScreen() }
                        composable(
                            "app_notify_config/{groupId}",
                            listOf(navArgument("groupId") { type = NavType.StringType })
                        ) { AppGroupConfigScreen(navController = navController, groupId = it.arguments?.getString("groupId") ?: "") }
                        composable(
                            "limit_add_app?selected={selected}",
                            listOf(navArgument("selected") { type = NavType.StringType; defaultValue = "" })
                        ) {
                            // The picker's choice travels as one comma-joined string. A check for
                            // empty is needed because "".split(",") yields [""], not an empty
                            // list; "a,b" becomes [a, b].
                            val selected = it.arguments?.getString("selected") ?: ""
                            AddAppScreen(navController = navController, selected = if (selected.isNotEmpty()) selected.split(",") else emptyList())
                        }
                    }
                }
                // Dialogs that the screens post through mainVm.dialogFlow render inside this
                // hand-built content.
                BuildDialog(activity.mainVm.dialogFlow)
            }
        }
        controller.start().resume().visible()
    }

    /** On the config screen: a name, the default all-day range, and apps from the picker. */
    private fun createGroup(name: String, vararg labels: String) {
        // Opens the config screen with a single-space groupId, which this test uses to create a
        // new group rather than edit one.
        rule.runOnUiThread { navController.navigate("app_notify_config/ ") }
        // onNode requires exactly one text field on the config screen, which is the name.
        rule.onNode(hasSetTextAction()).performTextInput(name)
        // Confirming the time dialog unchanged adds the default range, which the first test
        // expects as 00:00-23:59.
        rule.onNodeWithText("点击添加时段").performClick()
        rule.onNodeWithText("确定").performClick()
        rule.onNodeWithText("选择应用").performScrollTo().performClick()
        // Picker rows appear only after the package query returns, so each label is awaited before
        // it is clicked.
        labels.forEach { label -> waitForText(label); rule.onNodeWithText(label).performClick() }
        rule.onNode(hasContentDescription("返回")).performClick()
        // The picker hands its choice back to the config screen.
        labels.forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("保存配置").performClick()
        rule.waitForIdle()
    }

    /** Rows come from the database on its own thread, so the screen shows them a little later. */
    private fun waitForText(text: String, substring: Boolean = false) =
        rule.waitUntil(5000) { rule.onAllNodes(androidx.compose.ui.test.hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun groupsAreCreatedListedEditedSwitchedAndDeleted() {
        showGraph()
        // The list screen is the start destination; this text shows that it has composed before
        // any group exists.
        waitForText("当前为默认配置", substring = true)

        createGroup("工作", "聊天", "购物")
        waitUntil { groups().size == 1 }
        val first = groups().single()
        assertEquals("工作", first.name)
        // The packages are stored in the order they were picked.
        assertEquals(listOf(CHAT, SHOP), first.appPackageNames)
        // Compared through timeText, the displayed form, which is also the form the list row shows
        // below.
        assertEquals(listOf(TimeRange(LocalTime.of(0, 0), LocalTime.of(23, 59)).timeText), first.timeRanges.map { it.timeText })
        // The list shows it, with its range.
        waitForText("工作")
        waitForText("[00:00-23:59] 每天")

        // A second new group is a row of its own.
        createGroup("购物时间", "购物")
        waitUntil { groups().size == 2 }
        // A set, because the order of the rows is not part of what is checked.
        assertEquals(setOf("工作", "购物时间"), groups().map { it.name }.toSet())

        // Editing keeps the id.
        rule.onNodeWithText("工作").performClick()
        // Seeing 聊天 confirms that the stored group has loaded into the config screen before its
        // name is changed.
        waitForText("聊天")
        // Replacement rather than input, so the old name does not stay in front of the new one.
        rule.onNode(hasSetTextAction()).performTextReplacement("工作日")
        rule.onNodeWithText("保存配置").performClick()
        waitUntil { groups().any { it.name == "工作日" } }
        // The same id and an unchanged count of 2 show that saving an opened group updates it
        // instead of inserting a copy.
        assertEquals(first.id, groups().single { it.name == "工作日" }.id)
        assertEquals(2, groups().size)

        // The switch and the delete icon change the rows.
        waitForText("购物时间")
        // Which group's switch comes first is not fixed by the test, so only the number of
        // disabled groups is checked.
        rule.onAllNodes(isToggleable())[0].performClick()
        waitUntil { groups().count { !it.enabled } == 1 }
        // Deleting through the first row's icon must leave exactly one group.
        rule.onAllNodes(hasContentDescription("删除"))[0].performClick()
        waitUntil { groups().size == 1 }
    }

    @Test
    fun aGroupedAppIsAnnouncedOnlyInsideItsRange() {
        // Constructed for what it does on creation and not kept; the speech checked below follows
        // records inserted after it exists.
        MainViewModel()
        // An hour that is not now, on either side of noon.
        val outside = if (LocalTime.now().hour < 12) TimeRange(LocalTime.of(13, 0), LocalTime.of(14, 0)) else TimeRange(LocalTime.of(1, 0), LocalTime.of(2, 0))
        runBlocking { groupDao.insertLimitGroup(AppGroup(appPackageNames = listOf(CHAT), timeRanges = listOf(outside), name = "夜间")) }
        // The group comes back for its own app, not for a package name that is only part of it.
        assertEquals(listOf("夜间"), runBlocking { groupDao.getLimitGroupsForApp(CHAT) + groupDao.getLimitGroupsForApp("com.example.ch") }.map { it.name })
        val dao = appDb.notificationRecordDao()
        // CHAT's record falls in its group's range that excludes now, while SHOP belongs to no
        // group.
        runBlocking { dao.insert(NotificationRecord(packageName = CHAT, appName = "聊天", title = "群", content = "在组外时段")) }
        runBlocking { dao.insert(NotificationRecord(packageName = SHOP, appName = "购物", title = "店", content = "不在分组")) }
        // Waits for the first speech, lets pending work settle, then expects exactly SHOP's text.
        // It is built as appName + 通知， + title + ， + content + 。, for example 购物通知，店，不在分组。.
        waitUntil { spokenTexts()?.isNotEmpty() == true }
        settle()
        assertEquals(listOf("购物通知，店，不在分组。"), spokenTexts())

        // Inside the group's range the app is announced.
        runBlocking {
            val group = groupDao.getAllLimitGroups().first().single()
            // Widening the stored group to the whole day places the current moment inside its
            // range.
            groupDao.updateLimitGroup(group.copy(timeRanges = listOf(TimeRange(LocalTime.MIN, LocalTime.MAX))))
            dao.insert(NotificationRecord(packageName = CHAT, appName = "聊天", title = "群", content = "在组内时段"))
        }
        // The one held back outside the range is still unread, so it comes now too (the engine may
        // have been renewed since the first speech, so only these two are checked).
        waitUntil {
            // containsAll rather than equality, as the comment above explains.
            spokenTexts()?.containsAll(listOf("聊天通知，群，在组外时段。", "聊天通知，群，在组内时段。")) == true
        }
    }

    private companion object {
        /**
         * CHAT is the app in the range test, and com.example.ch, a prefix of it, must not match
         * its group.
         */
        const val CHAT = "com.example.chat"
        const val SHOP = "com.example.shop"
    }
}
