/*
 * Serializable battery reporting settings; every switch defaults to off and the low-battery
 * threshold defaults to the Close option.
 */
package com.telnerix.call.store

import com.telnerix.call.utils.BatteryThresholdOption
import kotlinx.serialization.Serializable

/**
 * The threshold is stored as the option's Int value.
 */
@Serializable
data class ReportBatteryConfig(
    val enableBatterySwitch: Boolean = false,       // 是否启用电池检测
    val enableBatteryTemperature: Boolean = false,  // 是否启用电池温度检测
    val enableChargingFull: Boolean = false,        // 是否启用充满电检测
    val batteryThresholdOption: Int = BatteryThresholdOption.Close.value, // 低电报警阈值，默认关闭
    val chargingFullTips: String = "电池已充满",      // 充满电提示语
    val enableLowBattery: Boolean = false           // 是否启用低电报警
)
