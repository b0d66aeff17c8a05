/*
 * Drives message upload end to end. setUp clears the database, turns uploadMessage on, points
 * NetConfig at a Backend started on port 0, then logs in with the backend's seed account and
 * stores the profile in userFlow. post feeds a notification through
 * CallNotificationListenerService. The first test waits until the stored record is SYNCED and then
 * checks the one message the Backend received. The second test turns the setting off and checks
 * that the record stays NEW and that nothing arrives. tearDown lets pending work finish before the
 * backend stops.
 */
package com.telnerix.call.net

import android.app.Notification
import android.os.Process
import android.service.notification.StatusBarNotification
import backend.Backend
import com.drake.net.Get
import com.drake.net.NetConfig
import com.drake.net.Post
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.SyncStatus
import com.telnerix.call.db.appDb
import com.telnerix.call.model.Token
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.service.CallNotificationListenerService
import com.telnerix.call.settle
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.waitUntil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 群信息上报: with the switch on, a new record goes to the backend and is marked synced. */
@RunWith(RobolectricTestRunner::class)
class MessageUploadTest {
    private val dao get() = appDb.notificationRecordDao()

    @Before
    fun setUp() {
        // The database outlives a test, so record() depends on it holding only this test's row.
        runBlocking { appDb.clearAllTables() }
        SharedStateHolder.state.value = AppSettings(uploadMessage = true)
        // Port 0 lets Backend pick a free port; the port it returns becomes the base URL for the
        // Get and Post calls.
        NetConfig.host = "http://localhost:${Backend.start(0)}/"
        // The operator account of the backend may upload.
        MMKVUtil.token = ""
        runBlocking {
            // coroutineScope gives Post and Get a scope to start in; each await suspends until its
            // reply, so the token is stored before the profile is requested.
            coroutineScope {
                MMKVUtil.token = Post<Token>(API.loginPassword) {
                    json(mapOf("account" to Backend.SEED_ACCOUNT, "password" to Backend.SEED_PASSWORD))
                }.await().token
                // This profile is what sets localMessageUploadEnabled, which the first test checks
                // before posting.
                userFlow.value = Get<User>(API.profile).await()
            }
        }
    }

    @After
    fun tearDown() {
        // Gives the listener's and uploader's pending main-looper work a chance to finish before
        // the server goes away.
        settle()
        Backend.stop()
    }

    private fun post(text: String) {
        val notification = Notification.Builder(AccessibilityState.app, "chat").setContentTitle("群").setContentText(text).build()
        // Posted under the app's own package name, with current time as the post time.
        val sbn = StatusBarNotification(AccessibilityState.app.packageName, AccessibilityState.app.packageName, 1, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
        // setupService creates the service, and onNotificationPosted is then called directly, as
        // the system would call it.
        Robolectric.setupService(CallNotificationListenerService::class.java).onNotificationPosted(sbn)
    }

    /**
     * Null until one record is stored; singleOrNull also gives null if there are two, so each test
     * posts once.
     */
    private fun record() = runBlocking { dao.getAllNotifications().first().singleOrNull() }

    @Test
    fun aNewRecordReachesTheBackendAndIsMarkedSynced() {
        assertEquals(true, userFlow.value.localMessageUploadEnabled)
        post("淄博到济南")
        // The upload completes off the test thread, so this polls the database while idling the
        // main looper.
        waitUntil { record()?.syncStatus == SyncStatus.SYNCED }
        val sent = Backend.uploadedMessages.single()
        assertEquals("淄博到济南", sent["content"]!!.jsonPrimitive.content)
        // The backend receives the record's own id, which ties the upload to the stored row.
        assertEquals(record()!!.id, sent["id"]!!.jsonPrimitive.content)
    }

    @Test
    fun withTheSwitchOffNothingIsSent() {
        // Overrides setUp's setting before anything is posted.
        SharedStateHolder.state.value = AppSettings(uploadMessage = false)
        post("淄博到济南")
        waitUntil { record() != null }
        // waitUntil returns as soon as the record exists; settle then gives any upload time to
        // run, so a NEW status here shows that none happened.
        settle()
        assertEquals(SyncStatus.NEW, record()!!.syncStatus)
        assertTrue(Backend.uploadedMessages.isEmpty())
    }
}
