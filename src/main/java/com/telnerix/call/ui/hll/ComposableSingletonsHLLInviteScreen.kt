package com.telnerix.call.ui.hll

import androidx.compose.runtime.Composable

/**
 * Three composable lambda fields, each calling the object with the same number and built once at
 * object initialisation.
 */
object `ComposableSingletons$HLLInviteScreenKt` {
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsHLLInviteScreen1() }
    internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsHLLInviteScreen2() }
    internal val lambda_3: @Composable () -> Unit = { ComposableSingletonsHLLInviteScreen3() }
}
