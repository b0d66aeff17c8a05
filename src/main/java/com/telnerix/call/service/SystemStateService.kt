package com.telnerix.call.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.telnerix.call.AccessibilityState
import com.telnerix.call.receive.SystemStateReceiver

/**
 * Keeps SystemStateReceiver registered (time ticks and battery changes reach only receivers
 * registered at run time) while a battery, Wi-Fi, Bluetooth or time announcement is switched on.
 */
class SystemStateService : Service() {
    override fun onCreate() {
        super.onCreate()
        SystemStateReceiver.register()
    }

    override fun onDestroy() {
        SystemStateReceiver.unregister()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private val intent get() = Intent(AccessibilityState.app, SystemStateService::class.java)

        fun start() {
            AccessibilityState.app.startService(intent)
        }

        fun stop() {
            AccessibilityState.app.stopService(intent)
        }
    }
}
