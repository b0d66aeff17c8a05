package com.telnerix.call.ui.hll

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telnerix.call.AccessibilityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The reads of the screens' delegated states, by the names their helpers call.
internal fun isPageVisible(state: State<Boolean>) = state.value
internal fun uiState(state: State<ReportHistoryUiState>) = state.value
internal fun showScrollToTopButton(state: State<Boolean>) = state.value
internal fun isNotificationState(state: State<Boolean>) = state.value
internal fun isNotificationListenerState(state: State<Boolean>) = state.value
internal fun isIgnoreBatteryOptimizationState(state: State<Boolean>) = state.value

/** True once notifications are allowed: then the ask is not shown again. */
internal fun NotificationDialogShown(isNotificationState: State<Boolean>) = isNotificationState.value

internal fun setDropdownExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

private var interactionReset: Job? = null

/**
 * Marks the user as touching a list (AccessibilityState.isUserInteracting) while the page is
 * visible; the mark goes back to false interactionResetDelayMs after the last touch.
 */
internal fun updateUserInteracting(scope: CoroutineScope, isPageVisible: State<Boolean>) {
    if (!isPageVisible.value) return
    AccessibilityState.isUserInteracting.value = true
    interactionReset?.cancel()
    interactionReset = scope.launch {
        delay(AccessibilityState.interactionResetDelayMs)
        AccessibilityState.isUserInteracting.value = false
    }
}
