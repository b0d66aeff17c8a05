package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * lambda_4 and lambda_5 are Function3 with a RowScope receiver and cannot be swapped with the
 * Function2 fields. Every field is initialised once with this object.
 */
object `ComposableSingletons$HLLGroupScreenKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 1555767905, ComposableSingletonsHLLGroupScreen1)
    internal val lambda_2: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, -1496193729, ComposableSingletonsHLLGroupScreen2)
    internal val lambda_3: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 1478602622, ComposableSingletonsHLLGroupScreen3)
    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, -1515509574, ComposableSingletonsHLLGroupScreen4)
    internal val lambda_5: Function3<RowScope, Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, -1044153224, ComposableSingletonsHLLGroupScreen5)
    internal val lambda_6: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 495472979, ComposableSingletonsHLLGroupScreen6)
    internal val lambda_7: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 731151154, ComposableSingletonsHLLGroupScreen7)
}
