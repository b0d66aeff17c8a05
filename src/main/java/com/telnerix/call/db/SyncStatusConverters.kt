package com.telnerix.call.db

import androidx.room.TypeConverter

class SyncStatusConverters {

    @TypeConverter
    fun fromSyncStatus(value: SyncStatus): String {
        return value.name
    }

    @TypeConverter
    fun toSyncStatus(value: String): SyncStatus {
        // valueOf is case-sensitive and throws IllegalArgumentException on an unknown name.
        return SyncStatus.valueOf(value)
    }
}
