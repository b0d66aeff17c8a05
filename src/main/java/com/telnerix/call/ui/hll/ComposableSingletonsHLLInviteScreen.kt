package com.telnerix.call.ui.hll

import androidx.compose.runtime.Composer

/**
 * Three Function2 fields, each wrapping the object with the same number and built once at object
 * initialisation.
 */
object `ComposableSingletons$HLLInviteScreenKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, -1511000424, ComposableSingletonsHLLInviteScreen1)
    internal val lambda_2: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 1378775194, ComposableSingletonsHLLInviteScreen2)
    internal val lambda_3: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, -1644926266, ComposableSingletonsHLLInviteScreen3)
}
