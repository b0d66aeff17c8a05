/*
 * Keeps ten composable lambdas, each created once at object initialisation and forwarding to its
 * own singleton's invoke, so recompositions reuse the same instances.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Only loadingItem and noMoreItem take a LazyItemScope receiver.
 */
object `ComposableSingletons$HLLHomeScreenKt` {
    /**
     * Forwards to an object whose invoke emits nothing.
     */
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsHLLHomeScreen1() }
    internal val scrollToTopIcon: @Composable () -> Unit = { HLLHomeScrollToTopIcon() }
    internal val allText: @Composable () -> Unit = { HLLHomeAllText() }
    internal val whitelistText: @Composable () -> Unit = { HLLHomeWhitelistText() }
    internal val moreIcon: @Composable () -> Unit = { HLLHomeMoreIcon() }
    internal val whitelistManageText: @Composable () -> Unit = { HLLHomeWhitelistManageText() }
    internal val filterIcon: @Composable () -> Unit = { HLLHomeFilterIcon() }
    internal val deleteIcon: @Composable () -> Unit = { HLLHomeDeleteIcon() }
    /**
     * Passes its LazyItemScope receiver on as the argument, so it fits where a lazy list's item
     * block expects a LazyItemScope-receiver lambda.
     */
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = { HLLHomeLoadingItem(this) }
    internal val noMoreItem: @Composable LazyItemScope.() -> Unit = { HLLHomeNoMoreItem(this) }
}
