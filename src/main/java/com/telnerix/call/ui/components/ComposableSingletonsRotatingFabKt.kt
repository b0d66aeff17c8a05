/*
 * Holds one internal, reassignable composable lambda that draws the Material Stop icon with a
 * fixed content description for accessibility.
 */
package com.telnerix.call.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop

/** Icon of the rotating floating action button. */
object `ComposableSingletons$RotatingFabKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Icon(Icons.Filled.Stop, "\u505c\u6b62\u64ad\u62a5")
    }
}
