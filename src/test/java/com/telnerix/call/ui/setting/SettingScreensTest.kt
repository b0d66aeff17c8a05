/*
 * Hosts individual settings screens inside a MainActivity built with setup(), after privacy
 * agreement is stored and notification posting is granted. Each screen is swapped in through
 * setContent, wrapped in the theme. The tests check effects outside the UI: the TTS engine's rate
 * and the audio focus request, and the activity started for the privacy link. They also check the
 * self-check lines, the record produced when the test notification passes through the listener
 * service, and the permission guide's states and requests.
 */
package com.telnerix.call.ui.setting

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.speech.tts.TextToSpeech
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.compose.rememberNavController
import com.telnerix.call.AccessibilityState
import com.telnerix.call.R
import com.telnerix.call.db.appDb
import com.telnerix.call.lastSpoken
import com.telnerix.call.permission.notificationListenerState
import com.telnerix.call.service.CallNotificationListenerService
import com.telnerix.call.settle
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.theme.ZxCallTheme
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.WebViewActivity
import com.telnerix.call.utils.AudioConflictOption
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.TTS
import com.telnerix.call.waitUntil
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
import org.robolectric.shadows.ShadowTextToSpeech
import unnamed.AudioFocusManager

/** The screens reached from the settings tab, each hosted by MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = AccessibilityState.app
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Stored before the activity is built, so MainActivity starts with the privacy terms
        // already agreed.
        SharedStateHolder.state.value = AppSettings(agreePrivacy = true)
        // This grant is why the guide shows 已授权 for the notification row and the self-check
        // reports 通知栏权限: 已打开.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = settle()

    /**
     * Replaces the activity's content while the activity stays resumed, so activity.mainVm remains
     * usable in the tests.
     */
    private fun show(screen: @Composable () -> Unit) = activity.setContent { ZxCallTheme { screen() } }

    @Test
    fun speedAndPauseSettingsShapeHowTtsSpeaks() {
        MMKVUtil.token = "token"
        TTS.instance.clearTTS()
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(audioConflictOption = AudioConflictOption.Pause.value)
        show { SoundSettingsScreen(onNavigateBack = {}) }
        // The speed slider (the first) to 100: twice the engine's normal rate.
        rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(50f, 0f..100f)))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(100f) }
        assertEquals(100, SharedStateHolder.state.value.speechSpeed)

        rule.onNodeWithText(activity.getString(R.string.test_sound)).performClick()
        waitUntil { lastSpoken() != null }
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // TextToSpeech keeps its default parameters in the private mParams Bundle, which is read
        // here by reflection.
        val params = TextToSpeech::class.java.getDeclaredField("mParams").apply { isAccessible = true }.get(engine) as Bundle
        // The setting 100 reaches the engine as rate 200.
        assertEquals(200, params.getInt("rate"))
        // 暂停: other audio pauses while TTS holds transient focus.
        val focus = shadowOf(AudioFocusManager.getInstance().audioManager).lastAudioFocusRequest
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, focus?.durationHint)
    }

    @Test
    fun privacyPolicyOpensInTheWebView() {
        show { AboutScreen(rememberNavController()) }
        rule.onNodeWithText(activity.getString(R.string.private_url)).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        assertEquals(activity.getString(R.string.private_policy_url), intent.getStringExtra("extra_url"))
    }

    @Test
    fun selfCheckListsStatesAndItsTestNotificationIsRecorded() {
        // Emptied so that the record read at the end is the test notification and nothing else.
        runBlocking { appDb.clearAllTables() }
        // One voice engine is installed, and nothing has been spoken yet.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.tts"; name = "Engine"; applicationInfo = ApplicationInfo() } },
        )
        show { CheckRunStateScreen(onNavigateBack = {}) }
        // The state lines appear only after the screen has gathered them, so the test waits up to
        // five seconds for the engine line.
        rule.waitUntil(5000) { rule.onAllNodesWithText("语音引擎", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // These lines match setUp: notification posting granted, notification content access never
        // given, and the single engine registered above.
        for (line in listOf("总开关: 已打开", "通知内容权限: 未打开", "通知栏权限: 已打开", "后台隐藏: 未打开", "语音引擎: 1个")) {
            rule.onNodeWithText(line, substring = true).assertExists()
        }

        rule.onNodeWithText("测试通知播报").performClick()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 999 is the id the self-check's test notification is posted under.
        waitUntil { shadowOf(manager).getNotification(999) != null }
        // Android hands what the app posted to the notification listeners: here, the app's own.
        val sbn = StatusBarNotification(
            app.packageName, app.packageName, 999, null, Process.myUid(), 0,
            shadowOf(manager).getNotification(999), Process.myUserHandle(), null, System.currentTimeMillis()
        )
        // Calling onNotificationPosted on the service directly is what turns the notification into
        // a stored record.
        Robolectric.setupService(CallNotificationListenerService::class.java).onNotificationPosted(sbn)
        // The record is written asynchronously, so the test polls the DAO before reading the
        // single row.
        waitUntil { runBlocking { appDb.notificationRecordDao().getAllNotifications().first() }.isNotEmpty() }
        val record = runBlocking { appDb.notificationRecordDao().getAllNotifications().first() }.single()
        assertEquals("测试通知", record.title)
        assertEquals("这是一条测试通知，用于测试通知播报功能", record.content)
    }

    @Test
    fun guideShowsEachPermissionAndAsksForIt() {
        // The guide is given the activity and its mainVm, which it uses to make its permission
        // requests.
        show { QuestionAndPermissionScreen(activity, activity.mainVm, onBack = {}) }
        rule.onNodeWithText("已授权: 用于显示播报服务的通知").assertExists()
        rule.onNodeWithText("未授权: 用于读取其他应用的通知并播报").assertExists()
        rule.onNodeWithText("未授权: 用于让播报服务在后台保持运行").assertExists()

        val buttons = rule.onAllNodesWithText("去授权")
        // The buttons follow the rows' order, so index 1 is notification reading and index 2 is
        // background running.
        buttons[1].performClick()
        // The notification-reading request sets mainVm.authReasonFlow, and the value must be
        // notificationListenerState's reason.
        waitUntil { activity.mainVm.authReasonFlow.value != null }
        assertEquals(notificationListenerState.reason, activity.mainVm.authReasonFlow.value)

        buttons[2].performClick()
        // The background row sends the user to the system accessibility settings.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
