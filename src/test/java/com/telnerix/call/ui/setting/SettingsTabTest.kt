/*
 * Exercises the settings tab inside a MainActivity built with setup(), whose content is replaced
 * by SettingsScreen's top bar and content in a Scaffold under a fresh navigation controller. Each
 * test taps a row, then checks both the stored AppSettings and the Android side it should reach.
 * These are a password asked for by a newly created MainActivity, an app task excluded from
 * recents, and the count-up overlay service being started and stopped.
 */
package com.telnerix.call.ui.setting

import android.Manifest
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.rememberNavController
import com.telnerix.call.AccessibilityState
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.service.FloatingCountUpService
import com.telnerix.call.settle
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.theme.ZxCallTheme
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** The settings tab, hosted by MainActivity (the test replaces its content with the tab). */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = AccessibilityState.app
    /**
     * Kept so that the password test can destroy this activity before building a second one.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        SharedStateHolder.state.value = AppSettings(agreePrivacy = true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().setContent {
            ZxCallTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) {
                    // SettingsScreen returns a page object; its topBar goes to the Scaffold, and
                    // its content receives the Scaffold's padding.
                    val page = SettingsScreen()
                    Scaffold(topBar = page.topBar) { page.content(it) }
                }
            }
        }
    }

    @After
    fun tearDown() = settle()

    @Test
    fun passwordSetInTheTabIsAskedOnResume() {
        rule.onNodeWithText("隐私模式").performScrollTo().performClick()
        // The two fields are the password and its repeat, and both are filled with 1234.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("1234")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("1234")
        rule.onNodeWithText("确定").performClick()
        val settings = SharedStateHolder.state.value
        assertTrue(settings.enablePassword)
        assertEquals("1234", settings.password)

        // The app is opened again: MainActivity asks for the password on its first resume.
        controller.pause().stop().destroy()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog flag is already set once setup() returns, before any node is looked up.
        assertTrue(activity.mainVm.verifyPasswordDialogVisibility.value)
        // Matches nodes whose ancestor contains 验证密码, which limits the field and button lookups to
        // the verify dialog.
        val inDialog = hasAnyAncestor(hasAnyDescendant(hasText("验证密码")))
        val confirm = hasText("确定") and inDialog
        rule.onNode(hasSetTextAction() and inDialog).performTextInput("0000")
        rule.onNode(confirm).performClick()
        // A wrong code shows 密码错误 as a toast and leaves the dialog open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertTrue(activity.mainVm.verifyPasswordDialogVisibility.value)

        // performTextReplacement swaps the 0000 for 1234 rather than appending to it.
        rule.onNode(hasSetTextAction() and inDialog).performTextReplacement("1234")
        rule.onNode(confirm).performClick()
        // The correct password hides the dialog within the click itself, with no wait needed.
        assertFalse(activity.mainVm.verifyPasswordDialogVisibility.value)
    }

    @Test
    fun hideFromRecentsReachesTheTask() {
        // One task is registered with the ActivityManager shadow, so the toggle has a task to
        // exclude.
        val task = ShadowAppTask.newInstance()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setAppTasks(listOf(task))
        rule.onNodeWithText("后台隐藏").performScrollTo().performClick()
        assertTrue(SharedStateHolder.state.value.excludeFromRecents)
        // The setting is stored at once, while the task's flag changes later, hence the wait.
        waitUntil { shadowOf(task).isExcludedFromRecents }
    }

    @Test
    fun countUpWindowSwitchStartsAndStopsTheOverlayService() {
        // Overlay drawing and usage stats access are both granted before the tap.
        ShadowSettings.setCanDrawOverlays(true)
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val services = shadowOf(app)
        // Clears services started and drains those stopped during setup, so the next ones seen
        // come from this test's taps.
        services.clearStartedServices()
        while (services.nextStoppedService != null) Unit

        rule.onNodeWithText("悬浮窗应用使用时长").performClick()
        waitUntil { services.peekNextStartedService() != null }
        assertEquals(FloatingCountUpService::class.java.name, services.nextStartedService.component?.className)
        assertTrue(SharedStateHolder.state.value.enableCountUpAbFloatWindow)

        // The second tap turns the switch off; the stored flag and the stop request are awaited
        // separately.
        rule.onNodeWithText("悬浮窗应用使用时长").performClick()
        waitUntil { SharedStateHolder.state.value.enableCountUpAbFloatWindow.not() }
        waitUntil { services.nextStoppedService?.component?.className == FloatingCountUpService::class.java.name }
    }
}
