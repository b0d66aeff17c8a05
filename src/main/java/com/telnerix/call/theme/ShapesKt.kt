/*
 * Material 3 shape scale that ZxCallTheme passes to MaterialTheme.
 */
package com.telnerix.call.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes

/**
 * Int arguments select percent-based corners, from 4 to 32 percent of each shape's size.
 */
val shapes = Shapes(
    extraSmall = RoundedCornerShape(4),
    small = RoundedCornerShape(8),
    medium = RoundedCornerShape(16),
    large = RoundedCornerShape(24),
    extraLarge = RoundedCornerShape(32)
)
