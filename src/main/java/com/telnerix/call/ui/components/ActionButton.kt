/*
 * Draws a tappable tile that shows an icon above a small text label and calls onClick when tapped.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ActionButton(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
) {
    // Modifier order matters: clickable comes before padding, so taps in the 10dp margin also
    // trigger onClick, while the clip, shadow and white background apply only inside that margin.
    Column(
        modifier =
            Modifier
                .clickable(onClick = onClick)
                .padding(10.dp)
                .clip(MaterialTheme.shapes.large)
                .shadow(1.dp)
                .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The description is null because the Text below already gives the button's meaning.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = text,
            fontSize = 12.sp,
        )
    }
}
