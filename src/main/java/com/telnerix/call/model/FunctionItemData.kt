package com.telnerix.call.model

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A tile of MainScreen's function grid: a drawable (iconRes, -1 for none) or a vector icon, the red
 * dot, and whether it shows at all.
 */
data class FunctionItemData(
    val text: String,
    val iconRes: Int = -1,
    val imageVector: ImageVector = Icons.Filled.Settings,
    val showIndicator: Boolean = false,
    val isShow: Boolean = true,
    val onClick: () -> Unit,
)
