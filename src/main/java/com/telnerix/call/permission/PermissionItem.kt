/*
 * Renders one permission row as a full-width card, with a bold title and a smaller description
 * stacked on the left and a button on the right that calls onRequest when tapped. The description
 * is red when isRedText is true and gray otherwise.
 */
package com.telnerix.call.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PermissionItem(
    title: String,
    description: String,
    isRedText: Boolean = false,
    previewRed: Boolean = false,
    onRequest: () -> Unit
) {
    // Only the container color is overridden. The card's other colors keep their Material
    // defaults.
    val cardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface
    )

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = cardColors
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left after the button is measured, so
            // a long description wraps instead of pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = description,
                    fontSize = 14.sp,
                    color = if (isRedText) Color.Red else Color.Gray
                )
            }

            Button(
                modifier = Modifier.padding(start = 8.dp),
                onClick = onRequest,
            ) {
                // The button label is fixed, so it is the same for every row whatever the title.
                // Only this button triggers onRequest, not the rest of the card.
                Text("去授权")
            }
        }
    }
}
