package com.telnerix.call.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.PowerManager
import com.telnerix.call.AccessibilityState
import com.telnerix.call.permission.bluetoothState
import com.telnerix.call.permission.canCallState
import com.telnerix.call.permission.canDrawOverlaysState
import com.telnerix.call.permission.canQueryPkgState
import com.telnerix.call.permission.ignoreBatteryOptimizationState
import com.telnerix.call.permission.notificationListenerState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.usageStatState
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

val _currentSpeakingIdFlow = MutableStateFlow<String?>(null)
val currentSpeakingIdFlow = _currentSpeakingIdFlow.asStateFlow()

/**
 * Starts true only when a stored token is non-empty, read once at first file access.
 */
val _syncCompleted = MutableStateFlow(MMKVUtil.token.isNotEmpty())
private val powerManager =
    AccessibilityState.app.getSystemService(Context.POWER_SERVICE) as PowerManager

/**
 * Queried on every read, never cached.
 */
internal val screenIsOn: Boolean
    get() {
        return powerManager.isInteractive
    }


internal fun MainViewModel.syncFocusData() {
}

/** How many MainActivity instances are started (visible): +1 in onStart, −1 in onStop. */
val activityVisibleFlow = MutableStateFlow(0)

/**
 * Draws the app under a transparent navigation bar (edge to edge), without the grey scrim Android
 * adds on gesture navigation.
 */
fun fixTransparentNavigationBar(activity: Activity) {
    activity.window.navigationBarColor = Color.TRANSPARENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        activity.window.isNavigationBarContrastEnforced = false
    }
}

/**
 * Re-reads every permission state on resume, so a permission granted in system settings shows at
 * once.
 */
fun syncFixState() {
    listOf(
        notificationState, notificationListenerState, canCallState, bluetoothState, canQueryPkgState,
        canDrawOverlaysState, usageStatState, ignoreBatteryOptimizationState,
    ).forEach { it.updateAndGet() }
}
