/*
 * Draws a full-width section label in the labelLarge style, coloured primary unless the caller
 * passes another colour.
 */
package com.telnerix.call.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun Subtitle(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.primary,
) {
    // The caller's modifier comes first, so fillMaxWidth and the 8dp vertical padding are added
    // after anything the caller chains.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        text = text,
        color = color,
        style = MaterialTheme.typography.labelLarge
    )
}
