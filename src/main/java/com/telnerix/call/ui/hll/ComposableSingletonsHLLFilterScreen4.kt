package com.telnerix.call.ui.hll

import androidx.compose.material3.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object ComposableSingletonsHLLFilterScreen4 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Icon from io.ktor.util.pipeline.j.n(), labelled 添加白名单 (add to whitelist); it is fetched
        // again on every call that isn't skipped.
        S_2.b(io.ktor.util.pipeline.j.n(), "添加白名单", null, 0L, composer, 48, 12)
    }
}
