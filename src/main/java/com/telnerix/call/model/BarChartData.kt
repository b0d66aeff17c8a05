/*
 * Describes one chart bar; only yValue is mutable, so a bar's height can change after creation.
 */
package com.telnerix.call.model

data class BarChartData(
    val xValue: Int = 0,               // X轴值（索引）
    var yValue: Float = 0f,            // Y轴值（高度）
    val label: String? = null,         // Y轴顶部标签（如数值）
    val bottomLabel: String? = null,   // X轴底部标签（如星期或日期）
    val showBottomLabel: Boolean = true // 是否显示底部标签
)
