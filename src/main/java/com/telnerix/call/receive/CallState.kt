package com.telnerix.call.receive

import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord

enum class CallState {
    IDLE,
    RINGING,
    OFFHOOK
}

/**
 * The system in-call UI: its incoming-call notification (caller name as title, number as content)
 * is what CallStateReceiver announces. The announcer skips these records, so it must not be this
 * app's own package, under which the app stores its spoken phrases.
 */
const val incomingPackage = "com.android.incallui"

/** The in-call UI on vivo phones. */
const val vivoIncomingPackage = "com.vivo.incallui"

/** Stores an incoming call for CallStateReceiver to announce. */
suspend fun saveCallRecord(record: NotificationRecord) {
    appDb.notificationRecordDao().insert(record)
}

/** Stores a phrase as UNREAD; the announcer in MainViewModel speaks it. */
suspend fun NotificationRecord.saveSpeakRecord() {
    appDb.notificationRecordDao().insert(this)
}
