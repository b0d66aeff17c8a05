/*
 * Tests the update check against Backend, whose APP_VERSION reply each test sets through
 * Backend.appVersion. One test launches MainActivity with privacy agreed and auto-check on, waits
 * for mainVm.updateStatus to hold a newer version, and looks for the dialog. The other calls
 * checkUpdate directly with a version equal to the app's and expects no offer. The empty compose
 * rule finds the launched activity's content, so no setContent is needed.
 */
package com.telnerix.call.utils.update

import backend.Backend
import com.drake.net.NetConfig
import com.telnerix.call.settle
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.waitUntil
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The update check against the backend stand-in (the app's versionCode is 1). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() {
        NetConfig.host = "http://localhost:${Backend.start()}/"
    }

    @After
    fun tearDown() {
        settle()
        Backend.stop()
    }

    @Test
    fun newerVersionIsOfferedInTheDialog() {
        Backend.appVersion = Backend.AppVersion(versionCode = 2, versionName = "1.2.2", description = "修复问题")
        // Setting both flags before setup() makes them the settings the activity starts with.
        SharedStateHolder.state.value = AppSettings(agreePrivacy = true, autoCheckAppUpdate = true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.mainVm.updateStatus.newVersion.value != null }
        assertEquals("1.2.2", activity.mainVm.updateStatus.newVersion.value?.versionName)
        rule.onNodeWithText("新版本").assertExists()
        // The dialog shows versionName and description joined by a newline.
        rule.onNodeWithText("1.2.2\n修复问题").assertExists()
        rule.onNodeWithText("下载更新").assertExists()
    }

    @Test
    fun equalVersionIsNotOffered() {
        // versionCode 1 equals the app's own, so checkUpdate leaves newVersion null.
        Backend.appVersion = Backend.AppVersion(versionCode = 1, versionName = "1.2.1")
        val status = UpdateStatus()
        runBlocking { checkUpdate(status) }
        assertNull(status.newVersion.value)
    }
}
