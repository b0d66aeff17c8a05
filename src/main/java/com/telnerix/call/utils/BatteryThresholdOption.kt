package com.telnerix.call.utils

/**
 * 低电报警阈值: the battery percentage at which low battery is announced; Close turns it off.
 */
sealed class BatteryThresholdOption(
    override val value: Int,
    override val label: String
) : Option<Int> {

    data object Close : BatteryThresholdOption(0, "关闭")
    data object Percent10 : BatteryThresholdOption(10, "10%")
    data object Percent20 : BatteryThresholdOption(20, "20%")
    data object Percent30 : BatteryThresholdOption(30, "30%")

    companion object {
        val allSubObject: Array<BatteryThresholdOption> by lazy {
            arrayOf(Close, Percent10, Percent20, Percent30)
        }
    }
}
