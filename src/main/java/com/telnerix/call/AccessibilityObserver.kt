/*
 * Listens for content changes in one of two modes chosen by the constructor. In mode 0, each
 * change re-reads whether the accessibility service is enabled and writes the result into
 * AccessibilityState's raw state flow. In mode 1, changes are ignored, but the observer asks also
 * to receive notifications caused by its own changes.
 */
package com.telnerix.call

import android.database.ContentObserver
import android.os.Handler
import androidx.loader.content.CursorLoader
import com.telnerix.call.ext.loge

class AccessibilityObserver : ContentObserver {
    private fun notifyChanged(selfChange: Boolean) {}
    override fun onChange(selfChange: Boolean) {
        when (mode) {
            0 -> {
                super.onChange(selfChange)
                // 状态发生变化时重新检测
                val trueValue = AccessibilityState.isAccessibilityEnabled()
                // Writing the raw flow is what feeds the debounced enabledFlow in
                // AccessibilityState.
                AccessibilityState.enabledStateLazy.value.value = trueValue
                loge("无障碍服务状态变化  a11yServiceEnabledFlow.value:${AccessibilityState.enabledStateLazy.value.value}")

            }

            else -> {}

        }

    }

    override fun deliverSelfNotifications(): Boolean {
        return when (mode) {
            1 -> true
            else -> super.deliverSelfNotifications()
        }
    }

    // 0：无障碍服务的Observer，1：CursorLoader的Observer
    val mode: Int

    // 无障碍服务的Observer
    constructor(handler: Handler?) : super(handler) {
        this.mode = 0
    }

    //不需要handler
    constructor(cursorLoader: CursorLoader?) : super(Handler()) {
        mode = 1
    }
}
