package com.telnerix.call.ui.hll

import androidx.compose.material3.b1_2
import androidx.compose.material3.j1_2
import androidx.compose.material3.l1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object ComposableSingletonsHLLGroupScreen6 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val typographyLocal = l1_2.a
        val titleStyle = ((composer as ComposerImpl).k(typographyLocal) as j1_2).f
        // Unlike the bare labels, this title 温馨提示 fills the font and style slots, and its trailing
        // integers differ to match; edit them together.
        b1_2.b("温馨提示", null, 0L, 0L, null, androidx.compose.ui.text.font.l_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502)
    }
}
