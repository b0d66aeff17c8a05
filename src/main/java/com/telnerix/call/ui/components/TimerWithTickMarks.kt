/*
 * Draws sixty radial tick marks around a 250dp circle and colours them by where count falls within
 * a minute. Ticks before the current position use the given colour, the current one is green and
 * the rest are white; the preview renders the dial at 20.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun TimerCanvas(count: Int,color: Color=MaterialTheme.colorScheme.primary){
    Canvas(
        modifier = Modifier.size(250.dp)
    ) {
        val canvasSize = size.minDimension
        val radius = canvasSize / 2
        val tickWidthPx = 2.dp.toPx()

        for (i in 0 until 60) {
            // Each tick is 6 degrees apart, shifted by -90 so tick 0 sits at the top; i=15 gives 0
            // degrees, pointing right.
            val angle = Math.toRadians((i * 6f - 90).toDouble())
            // Ticks run from 16dp (eight 2dp widths) inside the edge out to the full radius.
            val outerX = center.x + (radius - tickWidthPx * 8) * cos(angle).toFloat()
            val outerY = center.y + (radius - tickWidthPx * 8) * sin(angle).toFloat()
            val innerX = center.x + radius * cos(angle).toFloat()
            val innerY = center.y + radius * sin(angle).toFloat()

            // This value is used as the stroke width, so every fifth tick is 2dp thick and the
            // others 1dp.
            val tickLength = if (i % 5 == 0) tickWidthPx else tickWidthPx / 2
            drawLine(
                color = when {
                    // With count 65, 65 % 60 is 5, so tick 5 is green, ticks 0 to 4 use color and
                    // ticks 6 to 59 are white.
                    i == count % 60 -> Color.Green // 当前秒数标记为绿色
                    i < count % 60 -> color
                    else -> Color.White
                },
                start = Offset(outerX, outerY),
                end = Offset(innerX, innerY),
                strokeWidth = tickLength
            )
        }
    }
}

@Preview
@Composable
fun TimerCanvasPreview(){
    TimerCanvas(20)
}
