package com.telnerix.call.ui.hll

import androidx.compose.runtime.g0_2
import com.telnerix.call.db.appDb
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import kotlinx.coroutines.CoroutineScope

class ClearConfirmAction(
    private val mainVm: MainViewModel,
    private val isLocation: Boolean,
    private val expanded: g0_2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The menu is closed before the dialog appears.
        setDropdownExpanded(expanded, false)
        mainVm.dialogFlow.waitResult(
            title = if (isLocation) "清空消息" else "清空货源？",
            message = if (isLocation) "清空消息" else "清空货源，30秒后将重新获取货源",
            confirmText = "确定"
        )
        // Reached only after waitResult returns. Every table in appDb is wiped, not just this
        // screen's data.
        appDb.clearAllTables()
    }
}
