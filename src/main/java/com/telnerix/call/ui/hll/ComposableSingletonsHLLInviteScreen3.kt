package com.telnerix.call.ui.hll

import androidx.compose.material3.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compat.ViewUtils

internal object ComposableSingletonsHLLInviteScreen3 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Share icon from ViewUtils.getShareIcon(), labelled 分享 (share) and fetched on every call
        // that isn't skipped.
        S_2.b(ViewUtils.getShareIcon(), "分享", null, 0L, composer, 48, 12)
    }
}
