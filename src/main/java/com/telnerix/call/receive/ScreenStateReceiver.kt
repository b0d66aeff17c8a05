/*
 * Keeps a shared flag for whether the screen is on. The companion registers one instance with the
 * application context for the screen-on and screen-off actions and holds it until unregister.
 * onReceive writes true or false to screenStateFlow. The flag starts false and only these
 * broadcasts change it, so it reads false until the first screen event after registration.
 */
package com.telnerix.call.receive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.telnerix.call.AccessibilityState
import com.telnerix.call.ext.loge
import kotlinx.coroutines.flow.MutableStateFlow

class ScreenStateReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "ScreenStateReceiver"
        val screenStateFlow = MutableStateFlow(false)

        private var instance: ScreenStateReceiver? = null
        fun register() {
            // A second register call does nothing while an instance is held.
            if (instance != null) {
                return
            }
            ScreenStateReceiver().apply {
                try {
                    val intentFilter = IntentFilter().apply {
                        addAction(Intent.ACTION_SCREEN_ON)
                        addAction(Intent.ACTION_SCREEN_OFF)
                    }
                    AccessibilityState.app.registerReceiver(this, intentFilter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                instance = this
            }
        }

        fun unregister() {
            // Calling this before register, or twice, does nothing.
            instance?.let {
                AccessibilityState.app.unregisterReceiver(it)
                instance = null
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action leaves the flag unchanged.
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> {
                screenStateFlow.value = true
                loge("屏幕亮起", TAG)
            }

            Intent.ACTION_SCREEN_OFF -> {
                screenStateFlow.value = false
                loge("屏幕熄灭", TAG)
            }
        }
    }
}
