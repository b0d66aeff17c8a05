/*
 * Builds the screen state for app groups by joining stored groups from the database with an
 * in-memory list of today's per-app usage, which starts empty. uiState recomputes whenever either
 * the group table or that list changes. A background collector calls updateUsageStats each time
 * the accessibility flag settles on true or the observed snapshot value changes. Deletes and
 * toggles run on IO in the shared AccessibilityState scope, and the UI sees the result through the
 * DAO flow.
 */
package com.telnerix.call.ui.`fun`.appnotify

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.appDb
import com.telnerix.call.db.dao.AppGroupDao
import com.telnerix.call.db.model.AppGroup
import com.telnerix.call.db.model.TimeRange
import com.telnerix.call.ext.loge
import com.telnerix.call.model.AppUsageStats
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AppNotifyViewModel @Inject constructor() : ViewModel() {

    private val appGroupDao: AppGroupDao = appDb.appGroupDao()
    private val usageStatsManager =
        AccessibilityState.app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

    // 今日应用使用情况
    private val _todayStats = MutableStateFlow<List<AppUsageStats>>(emptyList())
    val todayStats: StateFlow<List<AppUsageStats>> = _todayStats.asStateFlow()

    /** 实体转 UI 模型 */
    private fun toUiModel(
        group: AppGroup,
        cachedStats: List<AppUsageStats>   // 传进来就不再读 Flow
    ): APPGroupUiModel {
        // 纯内存筛选
        val needStats = cachedStats.filter { it.packageName in group.appPackageNames }
        // Adds the foreground time of only the group's packages, e.g. two matches with 60000 and
        // 30000 give 90000; a package with no stats adds nothing.
        val usedTime = needStats.sumOf { it.timeInForeground }
        loge("usedTime: $usedTime")

        return APPGroupUiModel(
            id = group.id,
            name = group.name,
            apps = group.appPackageNames.map {
                // Looks up each display name again on every recomputation of uiState.
                AppInfo(
                    packageName = it,
                    appName = AppUtils.getAppName(it),
                )
            },
            timeRanges = group.timeRanges.map {
                // Pairs the "HH:mm-HH:mm" label with the range's own day text.
                TimeRangeUiModel(formatTimeRange(it), it.limitFormatDays(it.allowedDays))
            },
            enabled = group.enabled
        )
    }

    private fun getTodayUsageTime(packageName: String): Long {
        // A package with no entry in today's list counts as zero use.
        return _todayStats.value.find { it.packageName == packageName }?.timeInForeground ?: 0L
    }


    /** 格式化时间范围 */
    fun formatTimeRange(range: TimeRange): String {
        // HH is the 24-hour clock, so a range from 21:05 to 23:00 reads "21:05-23:00".
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        return "${range.startTime.format(formatter)}-${range.endTime.format(formatter)}"
    }

    // UI 状态
    data class LimitUiState(
        val appGroups: List<APPGroupUiModel> = emptyList(),
        val isLoading: Boolean = false,
        val error: String? = null
    )

    init {
        // 首次更新使用统计
        updateUsageStats()
        // 高频 debounce 监听
        viewModelScope.launch(Dispatchers.IO) {
            // combine emits only after both sources have produced a value. The debounce drops flag
            // flips within 500 ms, and distinctUntilChanged skips repeated values. The collector
            // lives in viewModelScope, so it stops when the ViewModel is cleared.
            combine(
                AccessibilityState.enabledFlow.debounce(500),
                snapshotFlow(AppNotifyPreviewSupplier(2)).distinctUntilChanged()
            ) { enabled, date -> enabled to date }
                .collect { (enabled, date) ->
                    if (enabled) {
                        loge("LimitAppViewModel 应用切换到前台 date:" + date)
                        updateUsageStats()
                    }
                }
        }
    }

    /**
     * Until the first group list arrives, the state is the loading value. WhileSubscribed keeps
     * the upstream running for 5 seconds after the last collector leaves, so a quick resubscribe
     * does not re-query.
     */
    val uiState: StateFlow<LimitUiState> =
        combine(
            appGroupDao.getAllLimitGroups(),
            _todayStats                         // 内存缓存，零 IO
        ) { groups, stats ->
            LimitUiState(
                appGroups = groups.map { toUiModel(it, stats) },
                isLoading = false
            )
        }.stateIn(
            AccessibilityState.scope,
            SharingStarted.WhileSubscribed(5_000),
            LimitUiState(isLoading = true)
        )


    /** 删除限流组 */
    fun deleteLimitGroup(groupId: String) {
        // Runs in the shared scope, not viewModelScope, so clearing this ViewModel does not cancel
        // the delete.
        AccessibilityState.scope.launch(Dispatchers.IO) {
            appGroupDao.deleteLimitGroupById(groupId)
        }
    }


    /**
     * 更新限流组启用状态
     */
    fun toggleLimitGroupEnabled(groupId: String, enabled: Boolean) {
        AccessibilityState.scope.launch(Dispatchers.IO) {
            val group = appGroupDao.getLimitGroupById(groupId)
            // An unknown id leaves the database unchanged.
            group?.copy(enabled = enabled)?.let {
                appGroupDao.updateLimitGroup(it)
            }
        }
    }

    /**
     * 更新限流使用统计
     */
    fun updateUsageStats() {
        AccessibilityState.scope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Lets callers on the main thread await a single group without blocking.
     */
    suspend fun getLimitGroupById(id: String): AppGroup? = withContext(Dispatchers.IO) {
        appGroupDao.getLimitGroupById(id)
    }
}
