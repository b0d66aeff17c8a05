/*
 * Requests the ignore-battery-optimization permission through requiredPermission, only when
 * isIgnoreBatteryOptimizationState returns false for the given state; otherwise it returns without
 * prompting.
 */
package com.telnerix.call.ui.hll

import androidx.compose.runtime.State
import com.telnerix.call.permission.ignoreBatteryOptimizationState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity

suspend fun requestIgnoreBatteryOptimizationPermission(
    activity: MainActivity,
    isIgnoreBatteryOptimizationStateDelegate : State<Boolean>
) {
    if (!isIgnoreBatteryOptimizationState(isIgnoreBatteryOptimizationStateDelegate)) {
        requiredPermission(activity, ignoreBatteryOptimizationState)
    }
}
