package com.telnerix.call.ui.reporthistory

import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.ui.hll.NotificationTab

import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import kotlin.collections.emptySet

// UI State (ViewModel)
data class ReportHistoryUiState(
    val notifications: List<NotificationRecord> = emptyList(),
    val searchQuery: String = "",
    val selectedTab: NotificationTab = NotificationTab.ALL,
    val selectedItems: Set<String> = emptySet(), // 存储记录ID
    val tabCounts: Map<NotificationTab, Int> = emptyMap(),
    val whitelistKeywords: List<String> = emptyList(),
    val blacklistKeywords: List<String> = emptyList(),
)

/** The name the tab, search-chip and top-bar pieces use for the same state. */
typealias ReportHistoryState = ReportHistoryUiState
