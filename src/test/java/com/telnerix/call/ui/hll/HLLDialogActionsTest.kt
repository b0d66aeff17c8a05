/*
 * Checks two dialog-backed actions on the HLL screens: clearing the stored notification records
 * and turning off the privacy tip. The answer helper launches the action on a Main-dispatcher
 * scope and polls until the action posts a dialog into mainVm.dialogFlow. It then clears the flow,
 * calls that dialog's own onConfirm or onDismiss, and waits for the action's coroutine to finish,
 * so each assertion sees the action's reaction.
 */
package com.telnerix.call.ui.hll

import androidx.compose.runtime.mutableStateOf
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.settle
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 清空货源 and the privacy tip act on the dialog's answer. */
@RunWith(RobolectricTestRunner::class)
class HLLDialogActionsTest {
    /**
     * Lazy, so the view model is first built inside a test, after Robolectric has set up the
     * application.
     */
    private val mainVm by lazy { MainViewModel() }
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() = settle()

    // Starts [action], then answers the dialog it shows.
    private fun answer(confirm: Boolean, action: suspend () -> Unit) {
        val job = scope.launch { action() }
        waitUntil { mainVm.dialogFlow.value != null }
        // The flow is cleared before the callback runs, so a later answer waits for a newly posted
        // dialog instead of reusing this one.
        mainVm.dialogFlow.value!!.let { mainVm.dialogFlow.value = null; if (confirm) it.onConfirm() else it.onDismiss() }
        waitUntil { job.isCompleted }
    }

    private fun count() = runBlocking { appDb.notificationRecordDao().getRecordCount() }

    @Test
    fun clearingWipesOnlyOnConfirm() {
        // One record, so the count reads 1 before clearing and 0 after.
        runBlocking { appDb.notificationRecordDao().insert(NotificationRecord(packageName = "p", appName = "a", title = "t", content = "c")) }
        val expanded = mutableStateOf(true)
        // Dismissing still collapses the expanded state but must leave the record in place.
        answer(confirm = false) { ClearConfirmAction(mainVm, false, expanded)(scope) }
        assertFalse(expanded.value)
        assertEquals(1, count())
        answer(confirm = true) { ClearConfirmAction(mainVm, false, expanded)(scope) }
        assertEquals(0, count())
    }

    @Test
    fun privacyTipIsTurnedOffOnlyByHide() {
        // A default AppSettings has showTip true, as the assertion after dismissing shows.
        SharedStateHolder.state.value = AppSettings()
        val shown = mutableStateOf(true)
        // Dismissing hides the tip for now but keeps showTip on; only confirming turns the saved
        // flag off.
        answer(confirm = false) { PrivacyTipAction(mainVm, shown)() }
        assertFalse(shown.value)
        assertTrue(SharedStateHolder.state.value.showTip)
        answer(confirm = true) { PrivacyTipAction(mainVm, shown)() }
        assertFalse(SharedStateHolder.state.value.showTip)
    }
}
