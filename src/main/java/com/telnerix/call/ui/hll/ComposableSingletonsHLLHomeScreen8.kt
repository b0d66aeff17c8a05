package com.telnerix.call.ui.hll

import androidx.compose.material3.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compat.TextInputBase

internal object ComposableSingletonsHLLHomeScreen8 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Passes null in the label slot where other icon calls pass a string; the icon comes from
        // TextInputBase.getFilterListIcon().
        S_2.b(TextInputBase.getFilterListIcon(), null, null, 0L, composer, 48, 12)
    }
}
