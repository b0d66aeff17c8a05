package com.telnerix.call.ui.hll

import androidx.compose.runtime.Composable

/**
 * Three composable lambda fields, each calling its own object and built once at object
 * initialisation.
 */
object `ComposableSingletons$HLLInviteScreenKt` {
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsHLLInviteScreen1() }
    internal val emptyContent: @Composable () -> Unit = { HLLInviteEmptyContent() }
    internal val lambda_3: @Composable () -> Unit = { ComposableSingletonsHLLInviteScreen3() }
}
