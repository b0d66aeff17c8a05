package com.telnerix.call.ui

import android.content.Context
import android.os.PowerManager
import com.telnerix.call.AccessibilityState
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

val _currentSpeakingIdFlow = MutableStateFlow<String?>(null)
val currentSpeakingIdFlow = _currentSpeakingIdFlow.asStateFlow()

/**
 * Starts true only when a stored token is non-empty, read once at first file access.
 */
val _syncCompleted = MutableStateFlow(MMKVUtil.getToken().isNotEmpty())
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
