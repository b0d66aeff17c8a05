package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.l0_2
import androidx.compose.material3.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import vectors.CloseIcons

internal object ComposableSingletonsHLLGroupScreen3 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val closeIcon = CloseIcons.getClose()
        val colorSchemeLocal = androidx.compose.material3.y_2.a
        // The colour is read from the scheme local on each call, so it follows theme changes; the
        // cast throws if that local holds another type.
        val tint = ((composer as ComposerImpl).k(colorSchemeLocal) as androidx.compose.material3.w_2).s
        S_2.b(closeIcon, "隐藏提示", l0_2.k(androidx.compose.ui.n_2.a, 16), tint, composer, 432, 0)
    }
}
