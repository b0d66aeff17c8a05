/*
 * Draws a ring chart of the largest shares in data, with a light-gray remainder slice, an optional
 * icon and a percentage label outside each slice, and a formatted total in the centre. Slices are
 * picked and the remainder is computed before drawing; the Canvas then walks viewData clockwise
 * from the 3 o'clock position, and each slice starts where the previous one ended. Percentages are
 * treated as fractions of 1, so they are multiplied by 360 for angles and by 100 for labels.
 */
package com.telnerix.call.ui.common

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmapOrNull
import com.telnerix.call.ext.formatHHmm
import com.telnerix.call.model.PieChartData
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 环形图 组件
 * @param data 每个积分项的标签和其百分比
 * @param iconSize 每个积分项的图标尺寸
 * @param fontSize 每个积分项的字号
 * @param maxCount 显示前几个类型，其他的算进其他APP
 */
@Composable
fun CircularPieChart(
    data: List<PieChartData>,
    modifier: Modifier = Modifier,
    iconSize: Int = 50,
    fontSize: Int = 15,
    maxCount: Int = 5,
) {

    // 按占比降序排序，取前 maxCount 项
    val sortedData = data.sortedByDescending { it.percentage }.take(maxCount)

    // 计算其他APP
    val otherApp = run {
        // 计算已选 Top maxCount 的总占比
        val topSum = sortedData.fold(0f) { sum, item -> sum + item.percentage }
        // 其余占比
        val other = 1f - topSum

        // 如果其余为负（数据异常）或为 0，不添加“其他”
        if (other > 0f) {
            // For example, if the top five sum to 0.85, this slice gets 0.15, which is 54 degrees.
            PieChartData(
                value = 0L,
                color = Color.LightGray,
                label = "其他APP",
                percentage = other,
                icon = null,
            )
        } else null
    }

    // The remainder slice always comes last, so it fills the sweep left after the top items.
    val viewData = if (otherApp != null) sortedData + otherApp else sortedData

    // Sums value over all of data, not just the shown items, so the centre total includes items
    // folded into the remainder.
    val total = data.fold(0f) { sum, item -> sum + item.value.toFloat() }

    // Read here because the Canvas draw lambda is not composable and cannot read the theme itself.
    val textColor = MaterialTheme.colorScheme.onSurface

    Box(modifier = modifier) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(16.dp),
        ) {
            val canvasWidth = size.width
            val canvasHeight = size.height
            // With a 300x168 px canvas, radius is 84, innerRadius is 67.2 and ringWidth is 16.8.
            // The stroke is centred on the arc path, so the band spans 0.9 to 1.1 of radius.
            val radius = min(canvasWidth, canvasHeight) / 2
            val centerX = canvasWidth / 2
            val centerY = canvasHeight / 2

            // 内圆半径（圆环内边界）
            val innerRadius = radius * 0.8f
            // 圆环宽度为半径的20%
            val ringWidth = radius - innerRadius

            // Angle 0 points right, and angles grow clockwise because y points down.
            var startAngle = 0f

            viewData.forEach { item ->
                // 计算扇形角度
                val sweepAngle = item.percentage * 360

                // 绘制扇区（圆环）
                drawArc(
                    color = item.color,
                    startAngle = startAngle,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    topLeft = Offset(centerX - radius, centerY - radius),
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(ringWidth)
                )

                // 计算图标位置（在扇区中点外面）
                val iconRadius = radius + 50
                // The icon sits on the slice's bisector, 50 px beyond radius; this offset is in
                // pixels, not dp.
                val iconAngle = startAngle + sweepAngle / 2
                // Converts degrees to radians for cos and sin.
                val angleRad = (iconAngle * 0.017453292f).toDouble()
                val iconCenterX = centerX + cos(angleRad).toFloat() * iconRadius
                val iconCenterY = centerY + sin(angleRad).toFloat() * iconRadius

                // 绘制图标
                val icon = item.icon
                // Items without an icon get nothing drawn here, and their label is pulled in to
                // radius + 90 instead of radius + 130.
                if (icon != null) {
                    // 转换为固有尺寸的 Bitmap
                    val bitmap = icon.toBitmapOrNull(icon.intrinsicWidth, icon.intrinsicHeight)

                    // If no bitmap can be made, the icon is skipped and the label keeps its outer
                    // position.
                    bitmap?.let {
                        // 缩放图标
                        val scaledBitmap = Bitmap.createScaledBitmap(it, iconSize, iconSize, true)

                        // 绘制图标
                        drawContext.canvas.nativeCanvas.drawBitmap(
                            scaledBitmap,
                            iconCenterX - scaledBitmap.width / 2,
                            iconCenterY - scaledBitmap.height / 2,
                            null
                        )

                    }
                }

                // 计算百分比标签位置（在图标外面）
                val labelRadius = radius + if (item.icon == null) 90 else 130
                val labelAngle = startAngle + sweepAngle / 2
                val labelAngleRad = (labelAngle * 0.017453292f).toDouble()
                val labelCenterX = centerX + cos(labelAngleRad).toFloat() * labelRadius
                val labelCenterY = centerY + sin(labelAngleRad).toFloat() * labelRadius

                // 准备百分比文本
                val percentageText = if (item.label == "其他APP") {
                    "其他${(item.percentage * 100).toInt()}%"
                } else if (item.isShowLabel) {
                    "${item.label} ${(item.percentage * 100).toInt()}%"
                } else {
                    "${(item.percentage * 100).toInt()}%"
                }

                // 绘制百分比标签
                val paint = Paint().apply {
                    // Compose colour channels run from 0 to 1, so each is scaled to the 0 to 255
                    // ints that Paint expects.
                    color = android.graphics.Color.argb(
                        (textColor.alpha * 255).toInt(),
                        (textColor.red * 255).toInt(),
                        (textColor.green * 255).toInt(),
                        (textColor.blue * 255).toInt(),
                    )
                    // Converts sp to px with the draw scope's density, so labels follow the user's
                    // font scale.
                    textSize = fontSize.sp.toPx()
                    textAlign = Paint.Align.CENTER
                }

                // The y coordinate is the text baseline, so the label sits just above its anchor
                // point. toInt truncates, so 0.156 shows as 15%.
                drawContext.canvas.nativeCanvas.drawText(
                    percentageText,
                    labelCenterX,
                    labelCenterY,
                    paint
                )

                // Advances to the next slice; when the shares add up to 1, the last slice ends at
                // 360 degrees.
                startAngle += sweepAngle
            }
        }

        // 中心显示总时长
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fractional part of total is dropped before formatting.
            Text(
                text = total.toLong().formatHHmm(),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
