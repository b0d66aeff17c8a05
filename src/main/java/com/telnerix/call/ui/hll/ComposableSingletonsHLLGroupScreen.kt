package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * gotItText and dontShowAgainText are Function3 with a RowScope receiver and cannot be swapped with the
 * Function2 fields. Every field is initialised once with this object.
 */
object `ComposableSingletons$HLLGroupScreenKt` {
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsHLLGroupScreen1() }
    internal val scrollToTopIcon: @Composable () -> Unit = { HLLGroupScrollToTopIcon() }
    internal val hideTipIcon: @Composable () -> Unit = { HLLGroupHideTipIcon() }
    internal val gotItText: @Composable RowScope.() -> Unit = { HLLGroupGotItText(this) }
    internal val dontShowAgainText: @Composable RowScope.() -> Unit = { HLLGroupDontShowAgainText(this) }
    internal val tipTitle: @Composable () -> Unit = { HLLGroupTipTitle() }
    internal val privacyTipText: @Composable () -> Unit = { HLLGroupPrivacyTipText() }
}
