package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.b1_2
import androidx.compose.material3.j1_2
import androidx.compose.material3.l1_2
import androidx.compose.material3.w0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import compat.HashCombiner

internal object ComposableSingletonsHLLHomeScreen10 : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Full-width padded box holding the loading row
        val modifier = androidx.compose.ui.n_2.a
        val boxModifier = androidx.compose.foundation.layout.b_2.q(l0_2.d(modifier, 1.0f), 16)
        val boxMeasurePolicy = androidx.compose.foundation.layout.k_2.e(androidx.compose.ui.b_2.e, false)
        val composerImpl = composer as ComposerImpl
        // The key hash, local map and materialized modifier are read before U(); the check after
        // the setters compares G() against this earlier hash.
        val boxKeyHash = composerImpl.P
        val boxLocalMap = composerImpl.m()
        val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val applier = composerImpl.a
        composerImpl.U()
        // O selects l(nodeFactory) or d0(); either branch must be followed by the same setters in
        // this order: measure policy, local map, key hash, modifier.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.d0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.g
        androidx.compose.runtime.u_2.J(composer, boxMeasurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.u_2.J(composer, boxLocalMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.g_2.j
        // The hash is pushed only when O is set or when G() no longer matches the value read
        // earlier, which avoids a redundant update.
        if (composerImpl.O || composerImpl.G() != boxKeyHash) {
            HashCombiner.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.u_2.J(composer, boxMaterialized, setModifier)
        // Row with the spinner and the loading text, centred vertically
        val verticalAlignment = androidx.compose.ui.b_2.k
        val rowMeasurePolicy = h0_2.b(androidx.compose.foundation.layout.g_2.e, verticalAlignment, composer, 54)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.m()
        // The row gets the bare modifier, not the padded one; full width and padding come from the
        // enclosing box.
        val rowMaterialized = androidx.compose.ui.a_2.c(composer, modifier)
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.d0()
        }
        androidx.compose.runtime.u_2.J(composer, rowMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.u_2.J(composer, rowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.G() != rowKeyHash) {
            HashCombiner.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        androidx.compose.runtime.u_2.J(composer, rowMaterialized, setModifier)
        w0_2.a(2, 0, 390, 26, 0L, 0L, composer, l0_2.k(modifier, 20))
        androidx.compose.foundation.layout.b_2.e(composer, l0_2.o(modifier, 8))
        val typographyLocal = l1_2.a
        val textComposer = composer as ComposerImpl
        val bodyStyle = (textComposer.k(typographyLocal) as j1_2).l
        // The text colour is colour scheme field s, the same source the end-of-list item passes
        // through w_2.b.
        b1_2.b("加载中...", null,
            (textComposer.k(androidx.compose.material3.y_2.a) as androidx.compose.material3.w_2).s, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530)
        // There is one p(true) for each U() above, row first and then box; removing either leaves
        // the nesting unbalanced.
        composerImpl.p(true)
        composerImpl.p(true)
    }
}
