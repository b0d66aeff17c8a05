package com.telnerix.call.ui.hll

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object HLLGroupPrivacyTipText : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Privacy notice saying the data stays on the device, with a 24sp line height.
        Text(
            "此界面信息仅您可见，不上传、不下载，仅保留在您的设备上，请放心使用。",
            lineHeight = 24.sp,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
