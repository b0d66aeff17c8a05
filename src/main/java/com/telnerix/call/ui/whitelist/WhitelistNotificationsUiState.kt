package com.telnerix.call.ui.whitelist

import com.telnerix.call.db.model.NotificationRecord

/**
 * UI状态数据类
 */
data class WhitelistNotificationsUiState(
    val notifications: List<NotificationRecord> = emptyList(),
    val searchQuery: String = "",
    val isLoading: Boolean = false,
    val selectedItems: Set<String> = emptySet()
)
