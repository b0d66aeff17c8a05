/*
 * Builds the report history screen's state by combining the search text, chosen tab, selected ids,
 * stored notification records and shared supervisor settings into one StateFlow. On each emission,
 * records are first marked against the current blacklist and whitelist keywords, then filtered by
 * the search text and then by the tab. The public methods change only the three private flows, the
 * shared settings state or the DAO. The combined flow then picks up each change and emits a new
 * state.
 */
package com.telnerix.call.ui.reporthistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.hll.NotificationTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReportHistoryViewModel : ViewModel() {

    private val searchQuery = MutableStateFlow("")
    private val selectedTab = MutableStateFlow(NotificationTab.ALL)
    /**
     * Ids of checked records. Search and tab changes do not clear them, so this set may hold ids
     * that are not on screen.
     */
    private val selectedItems = MutableStateFlow(setOf<String>())

    /**
     * Recomputed whenever any of the five inputs emits. Upstream work stays active for five
     * seconds after the last collector leaves, and readers get a default ReportHistoryUiState()
     * until the first result.
     */
    val uiState: StateFlow<ReportHistoryUiState> = combine(
        searchQuery,
        selectedTab,
        selectedItems,
        appDb.notificationRecordDao().getAllNotifications(),
        SharedStateHolder.state
    ) { query, tab, selected, allNotifications, supervisorSettings ->
        // 按当前黑白名单关键词标记记录：标题或内容含关键词（忽略大小写）即属于该名单
        val config = supervisorSettings.reportSettingConfig
        // Keywords can only add flags, and flags already stored on a record are kept. For example,
        // a title of "Daily Report" with blacklist ["report"] becomes blacklisted.
        val marked = allNotifications.map {
            it.copy(isBlacklisted = it.isBlacklisted || it.hitsAny(config.blacklist), isWhitelisted = it.isWhitelisted || it.hitsAny(config.whitelist))
        }
        // Apply search filter
        val filtered = marked.filter { record ->
            query.isEmpty() || 
                record.title.contains(query, ignoreCase = true) ||
                record.content.contains(query, ignoreCase = true) ||
                record.appName.contains(query, ignoreCase = true)
        }

        // Apply tab filter
        val tabFiltered = filtered.filter { record -> ReportHistoryUiStateLambda(tab, 0)(record) == true }

        // Compute tab counts
        val tabCounts = mapOf(
            NotificationTab.ALL to filtered.size,
            NotificationTab.READ to filtered.count { it.readState.name == "READ" },
            NotificationTab.UNREAD to filtered.count { it.readState.name == "UNREAD" },
            NotificationTab.BLACKLISTED to filtered.count { it.isBlacklisted },
            NotificationTab.WHITELISTED to filtered.count { it.isWhitelisted }
        )

        // The counts come from the search-filtered list rather than the tab-filtered one, so each
        // tab shows how many matches it would hold.
        ReportHistoryUiState(
            notifications = tabFiltered,
            searchQuery = query,
            selectedTab = tab,
            selectedItems = selected,
            tabCounts = tabCounts,
            blacklistKeywords = config.blacklist,
            whitelistKeywords = config.whitelist
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ReportHistoryUiState())

    /** Takes [keyword] off the settings' blacklist or whitelist. */
    fun removeHighlight(keyword: String, type: HighlightType) {
        // The settings' uiState combines this shared state, so the keyword lists shown refresh.
        // List minus drops the first equal entry, and a keyword that is absent leaves the list
        // unchanged.
        SharedStateHolder.state.update {
            val config = it.reportSettingConfig
            it.copy(
                reportSettingConfig = if (type == HighlightType.BLACK) config.copy(blacklist = config.blacklist - keyword)
                else config.copy(whitelist = config.whitelist - keyword)
            )
        }
    }

    fun updateSearchQuery(query: String) {
        // An empty query passes every record.
        searchQuery.value = query
    }

    fun toggleItemFav(id: String) {
        viewModelScope.launch {
        }
    }

    fun updateSelectedTab(tab: NotificationTab) {
        selectedTab.value = tab
    }

    fun toggleItemSelection(id: String) {
        val current = selectedItems.value
        // An id already present is removed; otherwise it is added.
        selectedItems.value = if (current.contains(id)) {
            current - id
        } else {
            current + id
        }
    }

    fun clearSelection() {
        selectedItems.value = setOf()
    }

    fun selectAllItems() {
        viewModelScope.launch {
            // Selects only the rows currently shown after search and tab filtering.
            val current = uiState.value.notifications
            selectedItems.value = current.map { it.id }.toSet()
        }
    }

    fun deleteSelectedItems() {
        viewModelScope.launch {
            val dao = appDb.notificationRecordDao()
            // Deletes the ids selected at this moment, then empties the selection.
            dao.deleteByIds(selectedItems.value.toList())
            clearSelection()
        }
    }
}

/** Whether [record] belongs on [tab]; ReportHistoryUiStateLambda(tab, 0) calls it. */
fun matchesTab(tab: NotificationTab, record: NotificationRecord): Boolean =
            when (tab) {
                NotificationTab.ALL -> true
                // Compares the enum constant's name, so any other read state matches neither READ
                // nor UNREAD.
                NotificationTab.READ -> record.readState.name == "READ"
                NotificationTab.UNREAD -> record.readState.name == "UNREAD"
                NotificationTab.BLACKLISTED -> record.isBlacklisted
                NotificationTab.WHITELISTED -> record.isWhitelisted
            }

/**
 * True when any keyword appears in the title or content, ignoring case. An empty list matches
 * nothing.
 */
private fun NotificationRecord.hitsAny(keywords: List<String>) =
    keywords.any { title.contains(it, ignoreCase = true) || content.contains(it, ignoreCase = true) }

/**
 * Chooses which list removeHighlight edits: BLACK edits the blacklist, and WHITE edits the
 * whitelist.
 */
enum class HighlightType { BLACK, WHITE }
