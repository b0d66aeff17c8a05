/*
 * Combines the database stream of non-location notification records, the shared settings state,
 * the search query and the selected ids into one screen state. Records are kept only if they match
 * a whitelist keyword and then the query. The public methods only write the two private flows, and
 * each write re-runs the combine with the latest database and settings values.
 */
package com.telnerix.call.ui.whitelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnerix.call.db.appDb
import com.telnerix.call.store.SharedStateHolder.state as stateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * 白名单通知ViewModel
 * 用于展示非定位播报通知，并支持选择与查询
 */
@HiltViewModel
class WhitelistNotificationsViewModel @Inject constructor() : ViewModel() {

    /**
     * Blank means no text filter, and the query is matched case-sensitively, unlike the whitelist
     * keywords.
     */
    private val _searchQuery = MutableStateFlow("")
    private val _selectedItems = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Upstream collection stops 5 seconds after the last collector leaves, so a quick rotation
     * keeps the database query running. Until the first combined value arrives, collectors see the
     * empty default state.
     */
    val uiState: StateFlow<WhitelistNotificationsUiState> =
        combine(
            appDb.notificationRecordDao().getNonLocationNotifications(),
            stateFlow,
            _searchQuery,
            _selectedItems
        ) { records, settings, query, selected ->
            val reportKeywords = settings.reportSettingConfig.whitelist
            // Keywords match the title or content ignoring case, so the keyword "Order" keeps a
            // title "order shipped". An empty whitelist keeps nothing, while an empty keyword
            // keeps every record.
            val filtered = records
                .filter { record ->
                    reportKeywords.any { keyword ->
                        record.content.lowercase(java.util.Locale.ROOT).contains(keyword.lowercase(java.util.Locale.ROOT)) ||
                            record.title.lowercase(java.util.Locale.ROOT).contains(keyword.lowercase(java.util.Locale.ROOT))
                    }
                }
                .filter { record ->
                    query.isBlank() ||
                        record.content.contains(query) ||
                        record.title.contains(query) ||
                        record.appName.contains(query)
                }

            WhitelistNotificationsUiState(
                notifications = filtered,
                searchQuery = query,
                selectedItems = selected
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            WhitelistNotificationsUiState()
        )

    // 清空选择
    fun clearSelection() {
        _selectedItems.value = emptySet()
    }

    // 切换选择
    fun toggleItemSelection(id: String) {
        val now = _selectedItems.value
        val mutable = now.toMutableSet()
        if (mutable.contains(id)) mutable.remove(id) else mutable.add(id)
        // A new set is assigned, so the StateFlow sees a value unequal to the old one and emits.
        _selectedItems.value = mutable
    }

    // 更新搜索
    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }
}
