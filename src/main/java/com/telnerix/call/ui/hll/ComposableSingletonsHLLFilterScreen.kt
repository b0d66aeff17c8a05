/*
 * Keeps five composable lambdas, each created once at object initialisation and forwarding to the
 * invoke of its own singleton object, so every caller shares one instance.
 */
package com.telnerix.call.ui.hll

import androidx.compose.runtime.Composable

object `ComposableSingletons$HLLFilterScreenKt` {
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsHLLFilterScreen1() }
    internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsHLLFilterScreen2() }
    internal val keywordText: @Composable () -> Unit = { HLLFilterKeywordText() }
    internal val addWhitelistIcon: @Composable () -> Unit = { HLLFilterAddWhitelistIcon() }
    internal val deleteIcon: @Composable () -> Unit = { HLLFilterDeleteIcon() }
}
