package com.telnerix.call.ui.hll

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Field suffixes do not follow class suffixes: lambda_2 to lambda_8 wrap HomeScreen3 to
 * HomeScreen9, lambda_9 wraps HomeScreen10 and lambda_10 wraps HomeScreen2. Only lambda_9 and
 * lambda_10 take a LazyItemScope receiver.
 */
object `ComposableSingletons$HLLHomeScreenKt` {
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsHLLHomeScreen1() }
    internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsHLLHomeScreen3() }
    internal val lambda_3: @Composable () -> Unit = { ComposableSingletonsHLLHomeScreen4() }
    internal val lambda_4: @Composable () -> Unit = { ComposableSingletonsHLLHomeScreen5() }
    internal val lambda_5: @Composable () -> Unit = { ComposableSingletonsHLLHomeScreen6() }
    internal val lambda_6: @Composable () -> Unit = { ComposableSingletonsHLLHomeScreen7() }
    internal val lambda_7: @Composable () -> Unit = { ComposableSingletonsHLLHomeScreen8() }
    internal val lambda_8: @Composable () -> Unit = { ComposableSingletonsHLLHomeScreen9() }
    internal val lambda_9: @Composable LazyItemScope.() -> Unit = { ComposableSingletonsHLLHomeScreen10(this) }
    internal val lambda_10: @Composable LazyItemScope.() -> Unit = { ComposableSingletonsHLLHomeScreen2(this) }
}
