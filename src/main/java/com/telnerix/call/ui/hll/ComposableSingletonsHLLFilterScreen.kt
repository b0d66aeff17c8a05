package com.telnerix.call.ui.hll

import androidx.compose.runtime.Composer

/**
 * Each field is built once when this object initialises, so every recomposition reuses the same
 * lambda instance; each field has its own integer.
 */
object `ComposableSingletons$HLLFilterScreenKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 1515184233, ComposableSingletonsHLLFilterScreen1)
    internal val lambda_2: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, -304739670, ComposableSingletonsHLLFilterScreen2)
    internal val lambda_3: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 1942441536, ComposableSingletonsHLLFilterScreen3)
    internal val lambda_4: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, -861508512, ComposableSingletonsHLLFilterScreen4)
    internal val lambda_5: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 1446291173, ComposableSingletonsHLLFilterScreen5)
}
