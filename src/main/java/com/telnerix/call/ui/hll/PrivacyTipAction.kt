package com.telnerix.call.ui.hll

import androidx.compose.runtime.MutableState
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import kotlinx.coroutines.flow.update

internal class PrivacyTipAction(
    private val mainVm: MainViewModel,
    private val showPrivacyTip: MutableState<Boolean>
) {
    /**
     * Either answer hides the tip for now; only "隐藏提示" (confirm) turns it off in the settings.
     */
    suspend operator fun invoke() {
        val hide = mainVm.dialogFlow.waitResult("温馨提示", "此界面信息仅您可见，不上传、不下载，仅保留在您的设备上，请放心使用\n本软件已备案，无需担心隐私", "隐藏提示", "不隐藏")
        // Hides the tip locally first, then writes the shared state flag.
        showPrivacyTip.value = false
        if (hide) SharedStateHolder.state.update {
            it.copy(showTip = false)
        }
    }
}
