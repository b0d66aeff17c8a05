package com.telnerix.call.ui.hll

import androidx.compose.material3.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compat.SerialDescriptors

internal object ComposableSingletonsHLLHomeScreen3 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Identical to the group screen's scroll-to-top lambda; both call
        // SerialDescriptors.getScrollToTop() on each call that isn't skipped.
        S_2.b(SerialDescriptors.getScrollToTop(), "回到顶部", null, 0L, composer, 48, 12)
    }
}
