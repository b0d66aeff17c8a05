package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.b1_2
import androidx.compose.material3.j1_2
import androidx.compose.material3.l1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import compat.HashCombiner

internal object ComposableSingletonsHLLHomeScreen2 : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Full-width padded box holding the end-of-list text
        val boxModifier = androidx.compose.foundation.layout.b_2.q(l0_2.d(androidx.compose.ui.n_2.a, 1.0f), 16)
        val boxMeasurePolicy = androidx.compose.foundation.layout.k_2.e(androidx.compose.ui.b_2.e, false)
        val composerImpl = composer as ComposerImpl
        val boxKeyHash = composerImpl.P
        val boxLocalMap = composerImpl.m()
        val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val applier = composerImpl.a
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.d0()
        }
        androidx.compose.runtime.u_2.J(composer, boxMeasurePolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.u_2.J(composer, boxLocalMap, androidx.compose.ui.node.g_2.f)
        val setKeyHash = androidx.compose.ui.node.g_2.j
        // Same conditional hash push as the loading item: it happens only when O is set or when
        // G() differs from boxKeyHash.
        if (composerImpl.O || composerImpl.G() != boxKeyHash) {
            HashCombiner.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        androidx.compose.runtime.u_2.J(composer, boxMaterialized, androidx.compose.ui.node.g_2.d)
        val typographyLocal = l1_2.a
        val textComposer = composer as ComposerImpl
        val bodyStyle = (textComposer.k(typographyLocal) as j1_2).l
        // The colour is scheme field s passed through w_2.b with 0.6f, so it differs from the
        // loading text, which uses s directly.
        b1_2.b("没有更多数据了", null,
            androidx.compose.ui.graphics.w_2.b(0.6f,
                (textComposer.k(androidx.compose.material3.y_2.a) as androidx.compose.material3.w_2).s), 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530)
        // This single p(true) matches the single U() above; nesting a row here would need a second
        // pair, as in the loading item.
        composerImpl.p(true)
    }
}
