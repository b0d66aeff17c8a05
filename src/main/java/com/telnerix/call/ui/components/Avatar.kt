/*
 * Shows a round avatar: the bitmap when there is one, otherwise the given letter on a colored
 * circle. The circle's color comes from generateColorFromString, so the same text always gets the
 * same color.
 */
package com.telnerix.call.ui.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnerix.call.StringResources

@Composable
fun Avatar(
    // Nullable Bitmap
    bitmap: Bitmap?,
    firstChar: String,
    size: Int = 40,
) {
    // The font scales with size: the default 40 gives 40 / 2.5 = 16sp.
    if (bitmap != null) {
        // Display the Bitmap if it's not null
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = stringResource(StringResources.avatar),
            modifier =
                Modifier
                    .size(size.dp)
                    .clip(CircleShape), // Circular shape
        )
    } else {
        // Display the default letter avatar if bitmap is null
        Text(
            text = firstChar,
            modifier =
                Modifier
                    .size(size.dp)
                    .clip(CircleShape) // Circular shape
                    .background(Color(generateColorFromString(firstChar)).copy(alpha = 0.7f))
                    .padding(8.dp),
            color = Color.White,
            fontSize = (size / 2.5).sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Turns the string's hashCode into an opaque ARGB color, so equal strings always map to the same
 * color.
 */
fun generateColorFromString(input: String): Int {
    // Simple example for color generation based on the name
    val hash = input.hashCode()
    // The low 24 bits of the hash become RGB. For example, a hash of 0x00123456 gives red 0x12,
    // green 0x34 and blue 0x56, and the result is 0xFF123456. The Avatar caller then lowers the
    // alpha to 0.7.
    val red = (hash shr 16) and 0xFF
    val green = (hash shr 8) and 0xFF
    val blue = hash and 0xFF
    return (0xFF shl 24) or (red shl 16) or (green shl 8) or blue
}
