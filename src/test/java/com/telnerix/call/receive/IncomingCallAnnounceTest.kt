/*
 * Sends PHONE_STATE_CHANGED broadcasts through the app context and reads what the TTS engine spoke
 * through spokenTexts. setUp stores a call record under incomingPackage through saveCallRecord and
 * turns number reporting on with two repeats. It also sets a non-empty token and resets the TTS
 * engine. phone() idles the main looper 600 ms after each broadcast. The tests cover three calls
 * spoken once each and stopped by OFFHOOK, the name-only option, and the reporting switch off.
 */
package com.telnerix.call.receive

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.spokenTexts
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.ReportNumberConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.TTS
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** PHONE_STATE broadcasts to the receiver in the manifest announce the caller from the in-call UI's record. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallAnnounceTest {
    @Before
    fun setUp() {
        // Clears rows left by other tests so only this call record is found.
        runBlocking { appDb.clearAllTables() }
        SharedStateHolder.state.value = AppSettings(
            reportNumberConfig = ReportNumberConfig(enableReportPhoneNumber = true, incomingCallTimesOption = 2)
        )
        // A non-empty token; NotificationAnnouncerTest shows nothing is spoken when it is empty.
        MMKVUtil.token = "token"
        // A fresh engine, so spokenTexts counts only this test's utterances.
        TTS.instance.clearTTS()
        // What the notification listener stores for the in-call UI's notification.
        runBlocking {
            // Its title and content are the name and number the tests expect to hear.
            saveCallRecord(NotificationRecord(packageName = incomingPackage, appName = "电话", title = "张三", content = "13800138000"))
        }
    }

    private fun phone(state: String) {
        AccessibilityState.app.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800138000")
        )
        // Past the receiver's 500 ms debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun eachCallIsAnnouncedOnceWithTheConfiguredRepeatsAndAnsweringStopsIt() {
        repeat(3) { call ->
            phone(TelephonyManager.EXTRA_STATE_RINGING)
            // The nth ring leaves n utterances, so each ring adds exactly one entry and no earlier
            // call's entry is lost.
            assertEquals(call + 1, spokenTexts()?.size)
            phone(TelephonyManager.EXTRA_STATE_OFFHOOK)
            // isStopped on the latest engine shows that answering stopped the speech.
            assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isStopped)
            // IDLE ends each call before the next ring.
            phone(TelephonyManager.EXTRA_STATE_IDLE)
        }
        // incomingCallTimesOption = 2 puts the name and number in twice after the opening phrase,
        // in a single utterance; each of the three calls spoke that same string.
        assertEquals(List(3) { "来电话了 张三13800138000 张三13800138000 " }, spokenTexts())
    }

    @Test
    fun nameOnlySpeaksTheTitle() {
        SharedStateHolder.state.value = AppSettings(
            reportNumberConfig = ReportNumberConfig(enableReportPhoneNumber = true, enableReportPhoneNumberName = true, incomingCallTimesOption = 1)
        )
        phone(TelephonyManager.EXTRA_STATE_RINGING)
        phone(TelephonyManager.EXTRA_STATE_IDLE)
        // With enableReportPhoneNumberName only the title follows the opening phrase, once, since
        // the option is 1.
        assertEquals(listOf("来电话了 张三 "), spokenTexts())
    }

    @Test
    fun switchOffSpeaksNothing() {
        // Default AppSettings leave number reporting off.
        SharedStateHolder.state.value = AppSettings()
        phone(TelephonyManager.EXTRA_STATE_RINGING)
        // Null, not empty: no engine was made after setUp's clearTTS.
        assertNull(spokenTexts())
        phone(TelephonyManager.EXTRA_STATE_IDLE)
    }
}
