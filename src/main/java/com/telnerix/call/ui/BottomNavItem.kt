package com.telnerix.call.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A page's entry in the bottom bar: its label, and its icon when not selected and when selected.
 */
data class BottomNavItem(
    val label: String,
    val icon: ImageVector,
    val iconSelected: ImageVector,
)
