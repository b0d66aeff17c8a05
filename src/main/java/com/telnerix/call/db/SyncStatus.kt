package com.telnerix.call.db

import kotlinx.serialization.Serializable

/**
 * Stored by constant name, so renaming a constant breaks existing rows.
 */
@Serializable
enum class SyncStatus {
    NEW,        // 新增
    UPDATED,    // 已更新
    DELETED,    // 已删除
    SYNCED;     // 已同步
}
