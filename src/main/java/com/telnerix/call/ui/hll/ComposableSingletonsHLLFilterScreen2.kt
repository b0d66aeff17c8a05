package com.telnerix.call.ui.hll

import androidx.compose.material3.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import icons.BackIcons

internal object ComposableSingletonsHLLFilterScreen2 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Labelled 返回 (back); BackIcons.getBack() is called on every call, and this lambda keeps
        // no cache of its own.
        S_2.b(BackIcons.getBack(), "返回", null, 0L, composer, 48, 12)
    }
}
