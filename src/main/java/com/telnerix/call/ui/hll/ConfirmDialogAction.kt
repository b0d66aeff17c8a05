/*
 * Shows the tip dialog through the main view model's dialog flow and suspends until the user picks
 * a button.
 */
package com.telnerix.call.ui.hll

import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult

internal class ConfirmDialogAction(
    private val mainVm: MainViewModel
) {
    /**
     * The answer from waitResult is discarded, so both buttons simply close the dialog.
     */
    suspend operator fun invoke() {
        mainVm.dialogFlow.waitResult("温馨提示", "此界面信息仅您可见，不上传、不下载，仅保留在您的设备上，请放心使用\n本软件已备案，无需担心隐私", "我知道了", "取消")
    }
}
