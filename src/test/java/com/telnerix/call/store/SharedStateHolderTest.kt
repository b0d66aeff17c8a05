/*
 * Checks that SharedStateHolder writes settings to MMKV and that they can be read back after MMKV
 * is initialised again. stored() reads the JSON under store-v1 and decodes it as AppSettings,
 * giving null when nothing is stored. The test sets defaults, idles the looper so the holder's
 * writer starts, changes two fields, waits until the stored speed is 80, reloads MMKV and compares
 * both fields.
 */
package com.telnerix.call.store

import com.tencent.mmkv.MMKV
import com.telnerix.call.AccessibilityState
import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import com.telnerix.call.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SharedStateHolderTest {
    /**
     * The key and serializer must match the holder's own, or the decoded settings come back as
     * null or fail to decode.
     */
    private fun stored() = kv.getString("store-v1", null)?.let { json.decodeFromString(AppSettings.serializer(), it) }

    @Test
    fun aChangedSettingIsThereAgainAfterMmkvIsLoadedAnew() {
        SharedStateHolder.state.value = AppSettings()
        ShadowLooper.idleMainLooper() // the holder's writer starts
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(
            speechSpeed = 80,
            reportNumberConfig = ReportNumberConfig(enableReportPhoneNumber = true, incomingCallTimesOption = 2),
        )
        // The write happens after the change, so the test polls instead of reading at once.
        waitUntil { stored()?.speechSpeed == 80 }

        // Reading the store file again, as a new process does.
        MMKV.initialize(AccessibilityState.app)
        // Read back after initialize, so the values come from the stored data.
        val loaded = stored()!!
        assertEquals(80, loaded.speechSpeed)
        assertEquals(ReportNumberConfig(enableReportPhoneNumber = true, incomingCallTimesOption = 2), loaded.reportNumberConfig)
    }
}
