package com.telnerix.call.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.telnerix.call.AccessibilityState
import com.telnerix.call.R
import com.telnerix.call.ui.MainActivity

/**
 * The foreground service that keeps the app's process, and with it the announcer and the
 * receivers, running while the app is in the background. Its notification opens the history.
 */
class ManageService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "播报服务", NotificationManager.IMPORTANCE_LOW)
        )
        val open = Intent(this, MainActivity::class.java)
            .putExtra("open_history", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("播报服务运行中")
            .setOngoing(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE))
            .build()
        startForeground(NOTIFICATION_ID, notification)
        isRunning = true
        return START_STICKY
    }

    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val CHANNEL_ID = "manage_service"
        private const val NOTIFICATION_ID = 1
        var isRunning = false
            private set

        /** Starts the service once the notification permission allows its notification. */
        fun autoStart() {
            if (isRunning) return
            val app = AccessibilityState.app
            ContextCompat.startForegroundService(app, Intent(app, ManageService::class.java))
        }
    }
}
