package com.telnerix.call.ui.hll

import androidx.camera.core.impl.I_2
import androidx.compose.material3.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Y_2
import androidx.compose.ui.graphics.vector.G_2
import icons.DeleteIcons

internal object ComposableSingletonsHLLHomeScreen9 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Built once and stored in DeleteIcons.outlinedDelete; unlike the more-vert icon, the path
        // starts from I_2(5) rather than HashCombiner.startPath.
        var outlinedDelete = DeleteIcons.outlinedDelete
        if (outlinedDelete == null) {
            // Build the outlined bin vector once and cache it
            val builder = androidx.compose.ui.graphics.vector.e_2("Outlined.Delete",
                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val emptyPath = G_2.a
            val fill = Y_2(androidx.compose.ui.graphics.w_2.b)
            val path = I_2(5)
            path.l(16.0f, 9.0f)
            path.q(10.0f)
            path.h(8.0f)
            path.p(9.0f)
            path.i(8.0f)
            val nodes = path.a
            // Added straight to the node list, so it lands between i(8.0f) and i(-5.0f); moving it
            // reorders the outline.
            nodes.add(androidx.compose.ui.graphics.vector.u_2(-1.5f, -6.0f))
            path.i(-5.0f)
            path.k(-1.0f, 1.0f)
            path.h(5.0f)
            path.q(2.0f)
            path.i(14.0f)
            path.p(4.0f)
            path.i(-3.5f)
            path.k(-1.0f, -1.0f)
            path.c()
            path.l(18.0f, 7.0f)
            path.h(6.0f)
            path.q(12.0f)
            path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.i(8.0f)
            path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.p(7.0f)
            path.c()
            // nodes is path.a, so the node added by hand is included.
            androidx.compose.ui.graphics.vector.e_2.a(builder, nodes, fill)
            outlinedDelete = builder.b()
            DeleteIcons.outlinedDelete = outlinedDelete
        }
        S_2.b(outlinedDelete!!, null, null, 0L, composer, 48, 12)
    }
}
