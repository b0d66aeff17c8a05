/*
 * Draws a ring-shaped progress indicator on a Canvas: a full circle in trackColor, with an arc in
 * color laid over it that starts at 12 o'clock and covers the share of the circle given by
 * progress.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CustomCircularProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
    size: Dp = 100.dp, // Set a default size, make it customizable
    strokeWidth: Dp = 4.dp,
    color: Color = MaterialTheme.colorScheme.primary,
    trackColor: Color = MaterialTheme.colorScheme.surface,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The fixed size comes first, so a size in the caller's modifier can replace it. The radius
    // below is still worked out from the size parameter.
    Canvas(
        modifier = Modifier.size(size).then(modifier),
    ) {
        // Inside the Canvas block, size means the Dp parameter, not the DrawScope's Size.
        val strokePx = strokeWidth.toPx()
        // Half the stroke is taken off each side so the whole stroke fits inside the box. For
        // example, 100dp with a 4dp stroke gives a radius of 48dp.
        val radius = (size.toPx() - strokePx) / 2

        // Draw the background track
        drawCircle(
            color = trackColor,
            radius = radius,
            style = Stroke(width = strokePx, cap = StrokeCap.Round),
        )

        // Draw the progress arc
        val sweepAngle = 360 * progress
        // -90 degrees is the top of the circle, and the arc sweeps clockwise: a progress of 0.25
        // gives 90 degrees. The topLeft and size values give the arc the same bounding box as the
        // track circle.
        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft =
                Offset(
                    x = center.x - radius,
                    y = center.y - radius,
                ),
            size =
                Size(
                    width = radius * 2,
                    height = radius * 2,
                ),
            style = Stroke(width = strokePx, cap = StrokeCap.Round),
        )
    }
}
