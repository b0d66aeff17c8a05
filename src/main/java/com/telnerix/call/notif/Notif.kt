package com.telnerix.call.notif

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.telnerix.call.AccessibilityState
import com.telnerix.call.R

/** A notification channel: its id, the name and description the system settings show. */
data class NotifChannel(
    val id: String,
    val name: String,
    val description: String = "",
)

/**
 * One notification posted on [channel] under [id]; onlyOnce alerts only the first time the id is
 * posted, showBeforeO = false skips it on systems without channels.
 */
data class Notif(
    val channel: NotifChannel,
    val id: Int,
    val title: String,
    val text: String,
    val onlyOnce: Boolean = true,
    val showBeforeO: Boolean = true,
)

/** Registers [channel] with the system (Android 8 and later drop notifications on unknown channels). */
fun createChannel(context: Context, channel: NotifChannel) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.createNotificationChannel(
        NotificationChannel(channel.id, channel.name, NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = channel.description
        }
    )
}

/** Posts [notif]; nothing happens while notifications are not allowed. */
fun notify(notif: Notif) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !notif.showBeforeO) return
    val app = AccessibilityState.app
    val notification = NotificationCompat.Builder(app, notif.channel.id)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(notif.title)
        .setContentText(notif.text)
        .setOnlyAlertOnce(notif.onlyOnce)
        .setAutoCancel(true)
        .build()
    try {
        NotificationManagerCompat.from(app).notify(notif.id, notification)
    } catch (e: SecurityException) {
        e.printStackTrace()
    }
}
