/*
 * Holds a permission's latest check result in a StateFlow, which starts as false until it is first
 * refreshed. updateAndGet replaces the stored value with a fresh check(), ignoring the old value.
 * checkOrToast also refreshes, and on failure it toasts the reason's text when both reason and
 * text are non-null.
 */
package com.telnerix.call.permission

import android.app.Activity
import com.telnerix.call.utils.toast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet

class PermissionState(
    val check: () -> Boolean,
    val request: (suspend (Activity) -> PermissionResult)? = null,
    val reason: AuthReason? = null,
) {
    val stateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun updateAndGet(): Boolean {
        val newValue = stateFlow.updateAndGet { check() }
        return newValue
    }

    fun checkOrToast(): Boolean {
        updateAndGet()
        if (!stateFlow.value) {
            reason?.let {
                it.text?.let { it1 -> toast(it1) }
            }
        }

        return stateFlow.value
    }
}
