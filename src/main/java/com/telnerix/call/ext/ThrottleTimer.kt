/*
 * Rate-limits an action: `expired()` returns true only when more than `interval` milliseconds have
 * passed since the last true result, and it records that time. The first call always passes
 * because `value` starts at 0.
 */
package com.telnerix.call.ext

data class ThrottleTimer(
    private val interval: Long = 500,
    private var value: Long = 0,
) {

    fun expired(): Boolean {
        val now = System.currentTimeMillis()
        return if (now - value > interval) {
            value = now
            true
        } else false
    }
}
