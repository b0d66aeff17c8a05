/*
 * One lambda, created once, forwarding to a composable that emits nothing.
 */
package com.telnerix.call.ui.hll

import androidx.compose.runtime.Composable

object `ComposableSingletons$HLLMineScreenKt` {
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsHLLMineScreen1() }
}
