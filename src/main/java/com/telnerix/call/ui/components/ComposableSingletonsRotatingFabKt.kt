package com.telnerix.call.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import playback.stopIcon

/** Icon of the rotating floating action button. */
object `ComposableSingletons$RotatingFabKt` {
    /**
     * This lambda draws no text, so the description is its only accessible label.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(stopIcon(), "\u505c\u6b62\u64ad\u62a5")
    }
}
