/*
 * Groups a piece of text, its SpanStyle and a click callback.
 */
package com.telnerix.call.ui.components

import androidx.compose.ui.text.SpanStyle

data class ClickableSpanItem(
    val text: String,
    val spanStyle: SpanStyle,
    val onClick: () -> Unit,
)
