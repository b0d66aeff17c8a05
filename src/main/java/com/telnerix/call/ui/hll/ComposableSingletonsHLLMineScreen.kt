package com.telnerix.call.ui.hll

import androidx.compose.runtime.Composer

/**
 * A single field, built once at initialisation, that wraps the empty MineScreen1 body.
 */
object `ComposableSingletons$HLLMineScreenKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 432179611, ComposableSingletonsHLLMineScreen1)
}
