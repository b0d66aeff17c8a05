package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.b1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object ComposableSingletonsHLLGroupScreen5 : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // 不再提示 (don't show again) pairs with the 知道了 lambda; both receive RowScope, ignore it and
        // emit only text.
        b1_2.b("不再提示", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
