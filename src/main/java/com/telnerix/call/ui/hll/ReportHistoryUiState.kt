/*
 * Bundles the report-history screen's state into one immutable value: notification records, paging
 * and loading flags, search text, tab, selected and masked items, tab counts and keyword lists.
 */
package com.telnerix.call.ui.hll

import com.telnerix.call.db.model.NotificationRecord

/**
 * Defaults describe an empty first load on tab ALL, with hasMoreData true and no error.
 */
data class ReportHistoryUiState(
    val notifications: List<NotificationRecord> = emptyList(),
    val searchQuery: String = "",
    val selectedTab: NotificationTab = NotificationTab.ALL,
    val selectedItems: Set<String> = emptySet(),
    val tabCounts: Map<NotificationTab, Int> = emptyMap(),
    val whitelistKeywords: List<String> = emptyList(),
    val blacklistKeywords: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMoreData: Boolean = true,
    val totalCount: Int = 0,
    val isRefreshing: Boolean = false,
    val isSearchMode: Boolean = false,
    val currentPlayingId: String? = null,
    val error: String? = null,
    val maskedItems: Set<String> = emptySet()
)
