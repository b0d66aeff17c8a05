/*
 * Describes one pie chart slice: its raw value, Compose color, label, a caller-supplied percentage
 * and an optional icon.
 */
package com.telnerix.call.model

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color

data class PieChartData(
    val value: Long,
    val color: Color,
    val isShowLabel: Boolean = false,
    val label: String,
    val percentage: Float,
    val icon: Drawable? = null,
)
