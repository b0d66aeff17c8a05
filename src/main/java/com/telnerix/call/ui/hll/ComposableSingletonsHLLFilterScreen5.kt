package com.telnerix.call.ui.hll

import androidx.compose.material3.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.telnerix.call.theme.Blue700
import vectors.CloseIcons

internal object ComposableSingletonsHLLFilterScreen5 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The only icon call in this screen that passes a colour, Blue700 from the app theme,
        // where the others pass 0L.
        S_2.b(CloseIcons.getClose(), "删除", null, Blue700, composer, 48, 4)
    }
}
