package com.telnerix.call.net

import com.drake.net.Post
import com.telnerix.call.db.SyncStatus
import com.telnerix.call.db.appDb
import com.telnerix.call.model.userFlow
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * 群信息上报: while the switch (AppSettings.uploadMessage) is on, for a signed-in user whose
 * account may upload (User.localMessageUploadEnabled), posts the records of the last 5 minutes not
 * yet synced to MESSAGE_UPLOAD and marks them SYNCED. Returns how many went; a failed post leaves
 * them NEW for the next call.
 */
suspend fun uploadMessages(): Int {
    if (!SharedStateHolder.state.value.uploadMessage || MMKVUtil.token.isEmpty()) return 0
    if (userFlow.value.localMessageUploadEnabled != true) return 0
    val dao = appDb.notificationRecordDao()
    val records = dao.getUnsyncedNotificationsInLast5Minutes(System.currentTimeMillis() - 5 * 60 * 1000L, 50)
    if (records.isEmpty()) return 0
    val body = buildJsonArray {
        records.forEach {
            add(buildJsonObject {
                put("id", it.id); put("packageName", it.packageName); put("appName", it.appName)
                put("title", it.title); put("content", it.content); put("postTime", it.postTime)
                put("isLocation", it.isLocation); put("normalizedAreas", it.normalizedAreas)
                put("senderAreas", it.senderAreas); put("receiverAreas", it.receiverAreas)
            })
        }
    }
    coroutineScope { Post<Int>(API.MESSAGE_UPLOAD) { json(body.toString()) }.await() }
    dao.updateSyncStatusBatch(records.map { it.id }, SyncStatus.SYNCED)
    return records.size
}
