/*
 * Asks the user to confirm a wipe through the view model's dialog flow and, only when the answer
 * is true, clears the local database on the IO dispatcher. The dialog wording depends on
 * isLocation.
 */
package com.telnerix.call.ui.hll

import androidx.compose.runtime.MutableState
import com.telnerix.call.db.appDb
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearConfirmAction(
    private val mainVm: MainViewModel,
    private val isLocation: Boolean,
    private val expanded: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Passes false to the dropdown's expanded state first, so the menu is closed before the
        // dialog is shown.
        setDropdownExpanded(expanded, false)
        val confirmed = mainVm.dialogFlow.waitResult(
            title = if (isLocation) "清空消息" else "清空货源？",
            msg = if (isLocation) "清空消息" else "清空货源，30秒后将重新获取货源",
            okBtnText = "确定"
        )
        // Only a confirmed dialog wipes; every table in appDb is wiped, not just this screen's data.
        if (confirmed) withContext(Dispatchers.IO) { appDb.clearAllTables() }
    }
}
