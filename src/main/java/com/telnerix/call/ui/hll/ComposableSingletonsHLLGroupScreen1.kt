package com.telnerix.call.ui.hll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object ComposableSingletonsHLLGroupScreen1 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Empty body: the skip branch and the normal path both end here with nothing emitted.
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            }
        }
    }
}
