package com.telnerix.call.ui.hll

import androidx.compose.material3.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compat.SerialDescriptors

internal object ComposableSingletonsHLLGroupScreen2 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Same scroll-to-top icon and 回到顶部 label as the home screen's lambda; change both together
        // to keep them alike.
        S_2.b(SerialDescriptors.getScrollToTop(), "回到顶部", null, 0L, composer, 48, 12)
    }
}
