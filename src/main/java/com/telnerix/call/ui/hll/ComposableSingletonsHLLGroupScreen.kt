package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * lambda_4 and lambda_5 are Function3 with a RowScope receiver and cannot be swapped with the
 * Function2 fields. Every field is initialised once with this object.
 */
object `ComposableSingletons$HLLGroupScreenKt` {
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsHLLGroupScreen1() }
    internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsHLLGroupScreen2() }
    internal val lambda_3: @Composable () -> Unit = { ComposableSingletonsHLLGroupScreen3() }
    internal val lambda_4: @Composable RowScope.() -> Unit = { ComposableSingletonsHLLGroupScreen4(this) }
    internal val lambda_5: @Composable RowScope.() -> Unit = { ComposableSingletonsHLLGroupScreen5(this) }
    internal val lambda_6: @Composable () -> Unit = { ComposableSingletonsHLLGroupScreen6() }
    internal val lambda_7: @Composable () -> Unit = { ComposableSingletonsHLLGroupScreen7() }
}
