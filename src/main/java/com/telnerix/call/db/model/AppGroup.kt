/*
 * Holds a named group of app package names with time ranges; id and both timestamps default at
 * construction, and mutable syncStatus starts as NEW.
 */
package com.telnerix.call.db.model

import com.telnerix.call.db.SyncStatus
import java.util.UUID

data class AppGroup(
    val id: String = UUID.randomUUID().toString(),
    val appPackageNames: List<String>,
    val timeRanges: List<TimeRange>,
    val enabled: Boolean = true,
    val name: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    var syncStatus: SyncStatus = SyncStatus.NEW
)
