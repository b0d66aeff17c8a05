/*
 * A fixed set of countdown thresholds in minutes, each pairing its Int value with a display label
 * through Option.
 */
package com.telnerix.call.utils

sealed class CountdownThresholdOption(
    override val value: Int,
    override val label: String
) : Option<Int> {

    data object Min5 : CountdownThresholdOption(5, "5分钟")
    data object Min10 : CountdownThresholdOption(10, "10分钟")
    data object Min15 : CountdownThresholdOption(15, "15分钟")
    data object Min20 : CountdownThresholdOption(20, "20分钟")
    data object Min25 : CountdownThresholdOption(25, "25分钟")

    companion object {
        /**
         * Built lazily on first access, listing the options in ascending order from 5 to 25.
         */
        val allSubObject: Array<CountdownThresholdOption> by lazy {
            arrayOf(Min5, Min10, Min15, Min20, Min25)
        }
    }
}
