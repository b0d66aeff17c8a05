/*
 * Holds one package's foreground time, with launch count defaulting to zero.
 */
package com.telnerix.call.model

data class AppUsageStats(
    val packageName: String,
    val timeInForeground: Long,
    val launchCount: Int = 0
)
