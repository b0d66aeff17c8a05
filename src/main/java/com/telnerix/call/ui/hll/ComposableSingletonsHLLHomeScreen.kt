package com.telnerix.call.ui.hll

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Field suffixes do not follow class suffixes: lambda_2 to lambda_8 wrap HomeScreen3 to
 * HomeScreen9, lambda_9 wraps HomeScreen10 and lambda_10 wraps HomeScreen2. Only lambda_9 and
 * lambda_10 take a LazyItemScope receiver.
 */
object `ComposableSingletons$HLLHomeScreenKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 1071855533, ComposableSingletonsHLLHomeScreen1)
    internal val lambda_2: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 545821071, ComposableSingletonsHLLHomeScreen3)
    internal val lambda_3: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 633830643, ComposableSingletonsHLLHomeScreen4)
    internal val lambda_4: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 420549176, ComposableSingletonsHLLHomeScreen5)
    internal val lambda_5: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 1427143691, ComposableSingletonsHLLHomeScreen6)
    internal val lambda_6: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 700609027, ComposableSingletonsHLLHomeScreen7)
    internal val lambda_7: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 10302688, ComposableSingletonsHLLHomeScreen8)
    internal val lambda_8: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, -243981751, ComposableSingletonsHLLHomeScreen9)
    internal val lambda_9: Function3<LazyItemScope, Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, -1953654872, ComposableSingletonsHLLHomeScreen10)
    internal val lambda_10: Function3<LazyItemScope, Composer, Int, Unit> = androidx.compose.runtime.internal.a_2(false, 1391807121, ComposableSingletonsHLLHomeScreen2)
}
