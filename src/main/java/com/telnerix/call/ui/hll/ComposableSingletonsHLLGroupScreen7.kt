package com.telnerix.call.ui.hll

import androidx.compose.material3.b1_2
import androidx.compose.material3.j1_2
import androidx.compose.material3.l1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import compat.TextUnitUtil

internal object ComposableSingletonsHLLGroupScreen7 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val typographyLocal = l1_2.a
        val hintStyle = ((composer as ComposerImpl).k(typographyLocal) as j1_2).j
        // Privacy notice saying the data stays on the device. TextUnitUtil.sp(24) fills the slot
        // other text calls leave at 0L, and the style comes from typography field j.
        b1_2.b("此界面信息仅您可见，不上传、不下载，仅保留在您的设备上，请放心使用。", null, 0L, 0L, null, null, null, 0L, null, null, TextUnitUtil.sp(24), 0, false, 0, 0, null, hintStyle, composer, 6, 6, 64510)
    }
}
