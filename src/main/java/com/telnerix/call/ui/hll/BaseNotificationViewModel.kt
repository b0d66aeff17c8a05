package com.telnerix.call.ui.hll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.store.SharedStateHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The search marker of the whitelist chip: records holding any whitelist keyword. */
const val WHITELIST_FILTER = "WHITELIST_FILTER"

/**
 * The paged record list shared by 货源 and 消息: the subclass names the queries, this class keeps
 * the pages, the search, the selection and the masked items. New rows in the table reload the
 * loaded pages, so the newest record comes in at the top.
 */
abstract class BaseNotificationViewModel : ViewModel() {

    abstract suspend fun getPagedNotifications(query: String, limit: Int, offset: Int): List<NotificationRecord>

    abstract suspend fun getTotalCount(query: String): Int

    // Loading until the first page is read.
    private val _uiState = MutableStateFlow(ReportHistoryUiState(isLoading = true))
    val uiState: StateFlow<ReportHistoryUiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null

    // Rows of the query read so far (more than the list holds under the whitelist marker).
    private var loadedRows = 0

    init {
        viewModelScope.launch {
            var lastTotal = -1
            appDb.notificationRecordDao().getTotalCount().distinctUntilChanged().collect { total ->
                // Keeps what is loaded, plus room for the rows that came in.
                val added = if (lastTotal < 0) 0 else maxOf(0, total - lastTotal)
                lastTotal = total
                restart { reload(maxOf(PAGE_SIZE, loadedRows + added)) }
            }
        }
    }

    // One load at a time: a new reload replaces a load under way.
    private fun restart(block: suspend () -> Unit) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { block() }
    }

    /** Loads the next page (the first one when nothing is loaded). */
    fun loadHLLNotifications() = loadMoreData()

    fun loadMoreData() {
        val state = _uiState.value
        if (!state.hasMoreData || state.isLoadingMore || state.isLoading || loadJob?.isActive == true) return
        _uiState.update { it.copy(isLoadingMore = true) }
        loadJob = viewModelScope.launch {
            try {
                val (page, rows, more) = fetch(state.searchQuery, loadedRows, PAGE_SIZE)
                loadedRows += rows
                _uiState.update {
                    it.copy(notifications = (it.notifications + page).distinctBy { r -> r.id }, hasMoreData = more)
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
            } finally {
                _uiState.update { it.copy(isLoadingMore = false) }
            }
        }
    }

    /** Reloads the first page for the current search. */
    suspend fun refreshData() {
        restart { reload(PAGE_SIZE) }
        loadJob?.join()
    }

    // Reads the first [count] records again, in place of what is loaded.
    private suspend fun reload(count: Int) {
        val query = _uiState.value.searchQuery
        _uiState.update { it.copy(isLoading = true) }
        try {
            val (page, rows, more) = fetch(query, 0, count)
            val total = getTotalCount(query)
            if (_uiState.value.searchQuery == query) {
                loadedRows = rows
                _uiState.update { it.copy(notifications = page, hasMoreData = more, totalCount = total) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _uiState.update { it.copy(error = e.message) }
        } finally {
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Up to [limit] rows of the query from [offset]: the records, how many rows were read, and
     * whether more may follow. Under the whitelist marker the rows are all records, of which those
     * holding a whitelist keyword are kept; pages are read until one holds a match.
     */
    private suspend fun fetch(query: String, offset: Int, limit: Int): Triple<List<NotificationRecord>, Int, Boolean> {
        if (query != WHITELIST_FILTER) {
            val page = getPagedNotifications(query, limit, offset)
            return Triple(page, page.size, page.size == limit)
        }
        val keywords = SharedStateHolder.state.value.reportSettingConfig.whitelist.filter { it.isNotBlank() }
        val found = mutableListOf<NotificationRecord>()
        var read = 0
        while (true) {
            val page = getPagedNotifications("", limit, offset + read)
            read += page.size
            found += page.filter { r -> keywords.any { r.title.contains(it, true) || r.content.contains(it, true) } }
            if (page.size < limit) return Triple(found, read, false)
            if (found.isNotEmpty()) return Triple(found, read, true)
        }
    }

    fun setRefreshing(refreshing: Boolean) = _uiState.update { it.copy(isRefreshing = refreshing) }

    fun updateSearchQuery(query: String) {
        if (query == _uiState.value.searchQuery) return
        _uiState.update { it.copy(searchQuery = query, notifications = emptyList(), hasMoreData = true) }
        restart { reload(PAGE_SIZE) }
    }

    fun setSearchMode(searchMode: Boolean) {
        _uiState.update { it.copy(isSearchMode = searchMode) }
        if (!searchMode) updateSearchQuery("")
    }

    fun toggleItemSelection(id: String) = _uiState.update {
        it.copy(selectedItems = if (id in it.selectedItems) it.selectedItems - id else it.selectedItems + id)
    }

    fun clearSelection() = _uiState.update { it.copy(selectedItems = emptySet()) }

    fun selectAllItems() = _uiState.update { it.copy(selectedItems = it.notifications.map { r -> r.id }.toSet()) }

    /** Deletes the selected records; the table change reloads the list. */
    fun deleteSelectedItems() {
        val ids = _uiState.value.selectedItems.toList()
        if (ids.isEmpty()) return
        clearSelection()
        viewModelScope.launch { appDb.notificationRecordDao().deleteByIds(ids) }
    }

    /** Hides or shows again the content of one record. */
    fun toggleMaskContent(id: String) = _uiState.update {
        it.copy(maskedItems = if (id in it.maskedItems) it.maskedItems - id else it.maskedItems + id)
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    companion object {
        const val PAGE_SIZE = 20
    }
}
