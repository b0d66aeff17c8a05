package com.telnerix.call

import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.show
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.SpeakBean
import com.telnerix.call.utils.TTS
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navhost.NavHostContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.telnerix.call.ui.waitFor
import com.telnerix.call.ui.waitForText
import org.junit.Rule

/** The navigation graph behind the build-age dialog: every registered route opens. */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun everyRegisteredRouteOpens() {
        lateinit var nav: NavHostController
        rule.show {
            nav = rememberNavController()
            CompositionLocalProvider(LocalNavController provides nav) { NavHostContent(nav) }
        }
        assertEquals("HLLMAIN", nav.currentDestination?.route)
        val routes = nav.graph.map { it.route!! }
        assertEquals(30, routes.size)
        for (route in routes) {
            val target = route.replace("{groupId}", " ").replace("{selected}", "")
            rule.runOnUiThread { nav.navigate(target) }
            rule.waitForIdle()
            assertEquals(route, nav.currentDestination?.route)
        }
    }
}

/** The real start: the open_history extra and the stop button reach the history. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .putExtra("open_history", true)

    @get:Rule
    val rule = AndroidComposeTestRule(ActivityScenarioRule<MainActivity>(intent)) { r ->
        lateinit var activity: MainActivity
        r.scenario.onActivity { activity = it }
        activity
    }

    @Test
    fun openHistoryExtraAndStopButton() {
        rule.waitForText("未播报\n0")

        val record = NotificationRecord(packageName = "com.tencent.mm", appName = "微信", title = "群", content = "淄博有货")
        runBlocking { appDb.notificationRecordDao().insert(record) }
        MMKVUtil.token = "token"
        TTS.instance.speak(SpeakBean("你好"))
        spokenTexts()
        rule.waitForIdle() // the engine's own start and done callbacks
        // Speech is under way.
        rule.runOnUiThread { shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).utteranceProgressListener.onStart("TTS0") }
        rule.onNodeWithContentDescription("停止播报").performClick()
        rule.waitFor { runBlocking { appDb.notificationRecordDao().getAllNotifications().first() }.single().readState == ReadState.READ }
        assertFalse(TTS.isSpeakingFlow.value)
    }
}
