package com.telnerix.call.service

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The component name Android lists in ENABLED_ACCESSIBILITY_SERVICES once the user turns the
 * service on.
 */
const val a11yServiceName = "com.telnerix.call/com.telnerix.call.service.A11yService"

/**
 * The app's accessibility service: while it runs, Android keeps the app's process alive.
 */
class A11yService : AccessibilityService() {
    override fun onServiceConnected() {
        super.onServiceConnected()
        isRunning.value = true
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    override fun onDestroy() {
        isRunning.value = false
        super.onDestroy()
    }

    companion object {
        val isRunning = MutableStateFlow(false)
    }
}
