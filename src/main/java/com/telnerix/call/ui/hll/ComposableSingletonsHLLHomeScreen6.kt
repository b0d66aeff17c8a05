package com.telnerix.call.ui.hll

import androidx.camera.core.impl.I_2
import androidx.compose.material3.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Y_2
import androidx.compose.ui.graphics.vector.G_2
import compat.HashCombiner
import iconcache.MoreVertCache

internal object ComposableSingletonsHLLHomeScreen6 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The icon is built on the first call and kept in MoreVertCache.icon for later calls to
        // reuse; concurrent first calls may each build one.
        var moreVert = MoreVertCache.icon
        if (moreVert == null) {
            // Build the three-dot vector once and cache it
            val builder = androidx.compose.ui.graphics.vector.e_2("Filled.MoreVert",
                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPath = G_2.a
            val fill = Y_2(androidx.compose.ui.graphics.w_2.b)
            val path: I_2 = HashCombiner.startPath(12.0f, 8.0f)
            // Each group's four offset pairs end in (2,-2), (-2,-2), (-2,2) and (2,2), which sum
            // to (0,0), so every group returns to its start.
            path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.n(-0.9f, -2.0f, -2.0f, -2.0f)
            path.n(-2.0f, 0.9f, -2.0f, 2.0f)
            path.n(0.9f, 2.0f, 2.0f, 2.0f)
            path.c()
            path.l(12.0f, 10.0f)
            path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.n(0.9f, 2.0f, 2.0f, 2.0f)
            path.n(2.0f, -0.9f, 2.0f, -2.0f)
            path.n(-0.9f, -2.0f, -2.0f, -2.0f)
            path.c()
            // The three groups start at (12,8), (12,10) and (12,16).
            path.l(12.0f, 16.0f)
            path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.n(0.9f, 2.0f, 2.0f, 2.0f)
            path.n(2.0f, -0.9f, 2.0f, -2.0f)
            path.n(-0.9f, -2.0f, -2.0f, -2.0f)
            path.c()
            androidx.compose.ui.graphics.vector.e_2.a(builder, path.a, fill)
            moreVert = builder.b()
            MoreVertCache.icon = moreVert
        }
        val colorSchemeLocal = androidx.compose.material3.y_2.a
        // The tint is colour scheme field b rather than field s; !! throws only if the cached
        // value stayed null.
        S_2.b(moreVert!!, "更多", null, ((composer as ComposerImpl).k(colorSchemeLocal) as androidx.compose.material3.w_2).b,
            composer, 48, 4)
    }
}
