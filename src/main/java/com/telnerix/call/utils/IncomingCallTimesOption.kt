package com.telnerix.call.utils

/**
 * 报几遍: how many times an incoming call is announced.
 */
sealed class IncomingCallTimesOption(
    override val value: Int,
    override val label: String
) : Option<Int> {

    data object One : IncomingCallTimesOption(1, "1遍")
    data object Two : IncomingCallTimesOption(2, "2遍")
    data object Three : IncomingCallTimesOption(3, "3遍")
    data object Five : IncomingCallTimesOption(5, "5遍")

    companion object {
        val allSubObject: Array<IncomingCallTimesOption> by lazy {
            arrayOf(One, Two, Three, Five)
        }
    }
}
