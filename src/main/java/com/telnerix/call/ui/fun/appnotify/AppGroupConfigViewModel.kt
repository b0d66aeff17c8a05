package com.telnerix.call.ui.`fun`.appnotify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.AppGroup
import com.telnerix.call.db.model.TimeRange
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The group being edited on the config screen: its name, apps and time ranges, saved as one row of
 * limit_groups.
 */
@HiltViewModel
class AppGroupConfigViewModel @Inject constructor() : ViewModel() {

    private val appGroupDao = appDb.appGroupDao()

    private val _appPackageNames = MutableStateFlow<List<String>>(emptyList())
    val appPackageNames: StateFlow<List<String>> = _appPackageNames.asStateFlow()

    /** The chosen packages with their names, for the chips. */
    val apps: StateFlow<List<AppInfo>> = _appPackageNames
        .map { names -> names.map { AppInfo(packageName = it, appName = AppUtils.getAppName(it)) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _timeRanges = MutableStateFlow<List<TimeRange>>(emptyList())
    val timeRanges: StateFlow<List<TimeRange>> = _timeRanges.asStateFlow()

    private val _groupName = MutableStateFlow("")
    val groupName: StateFlow<String> = _groupName.asStateFlow()

    fun setGroupName(name: String) {
        _groupName.value = name
    }

    /** The picker's choice replaces the list. */
    fun setAppPackageNames(packageNames: List<String>) {
        _appPackageNames.value = packageNames
    }

    fun removeApp(packageName: String) {
        _appPackageNames.update { it - packageName }
    }

    /** Fills the screen from the stored group; an unknown id leaves it as it is. */
    fun loadLimitGroup(id: String) {
        viewModelScope.launch {
            appGroupDao.getLimitGroupById(id)?.let { group ->
                _groupName.value = group.name
                _appPackageNames.value = group.appPackageNames
                _timeRanges.value = group.timeRanges
            }
        }
    }

    fun addTimeRange(timeRange: TimeRange) {
        _timeRanges.update { it + timeRange }
    }

    /** Replaces the range with [old]'s id, in place. */
    fun updateTimeRange(old: TimeRange, new: TimeRange) {
        _timeRanges.update { ranges -> ranges.map { if (it.id == old.id) new else it } }
    }

    fun removeTimeRange(id: String) {
        _timeRanges.update { ranges -> ranges.filter { it.id != id } }
    }

    /**
     * Saves the group. A blank id (the list's add button passes " ") is a new group with its own
     * UUID; any other id keeps its row, its switch and its creation time.
     */
    suspend fun addOrUpdateLimitGroup(
        id: String,
        name: String,
        appPackageNames: List<String>,
        timeRanges: List<TimeRange>,
    ) {
        val stored = if (id.isBlank()) null else appGroupDao.getLimitGroupById(id)
        val group = stored?.copy(
            name = name,
            appPackageNames = appPackageNames,
            timeRanges = timeRanges,
            updatedAt = System.currentTimeMillis(),
        ) ?: AppGroup(
            id = if (id.isBlank()) UUID.randomUUID().toString() else id,
            appPackageNames = appPackageNames,
            timeRanges = timeRanges,
            name = name,
        )
        appGroupDao.insertLimitGroup(group)
    }
}
