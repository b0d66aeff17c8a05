/*
 * Loads the launchable installed apps off the main thread into a state flow, then tracks which of
 * them the user picks and the search text. loadInstalledApps must run first so that selectedApps
 * can be seeded from the given package names. toggleAppSelection then adds or removes entries, and
 * getSelectedPackageNames reads the result back as package names. This class only stores
 * searchQuery and never filters allApps with it.
 */
package com.telnerix.call.ui.`fun`.appnotify

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.AppUtils
import com.telnerix.call.appContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AddAppViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts with isLoading true, unlike the state's default, so the first emission shows loading
     * before any load finishes.
     */
    private val _uiState = MutableStateFlow(AddAppUiState(isLoading = true))
    val uiState: StateFlow<AddAppUiState> = _uiState.asStateFlow()

    private var pendingSelectedPackageNames: List<String> = emptyList()

    data class AddAppUiState(
        val allApps: List<AppInfo> = emptyList(),
        val selectedApps: List<AppInfo> = emptyList(),
        val isLoading: Boolean = false,
        val searchQuery: String = "",
    )

    suspend fun loadInstalledApps(selectedPackageNames: List<String> = emptyList()) {
        try {
            pendingSelectedPackageNames = selectedPackageNames
            _uiState.update { it.copy(isLoading = true) }

            // Only apps with a launch entry are listed, minus this app itself, sorted by
            // name.
            val appList = withContext(Dispatchers.IO) {
                AppUtils.getAppsInfo()
                    .filter {
                        // 系统只显示 可以唤起的app（有启动入口的）
                        appContext.packageManager.getLaunchIntentForPackage(it.packageName) != null &&
                                it.packageName != appContext.packageName
                    }
                    .map { packageInfo ->
                        com.telnerix.call.ui.`fun`.appnotify.AppInfo(
                            packageName = packageInfo.packageName,
                            appName = packageInfo.name,
                        )
                    }
                    .sortedBy { it.appName }
            }

            // Package names not found among the listed apps are dropped; for example, passing [a,
            // b] when only a is launchable selects just a.
            val selected = if (pendingSelectedPackageNames.isNotEmpty()) {
                appList.filter { it.packageName in pendingSelectedPackageNames }
            } else {
                emptyList()
            }

            _uiState.update {
                it.copy(
                    allApps = appList,
                    selectedApps = selected,
                    isLoading = false,
                )
            }
        } catch (_: Exception) {
            // On failure the earlier app lists stay as they were and only the loading flag is
            // cleared.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun toggleAppSelection(app: com.telnerix.call.ui.`fun`.appnotify.AppInfo) {
        val currentState = _uiState.value
        // Apps are matched by package name, so a toggle works even with a different AppInfo
        // instance for the same app.
        val isSelected = currentState.selectedApps.any { it.packageName == app.packageName }

        val newSelectedApps = if (isSelected) {
            currentState.selectedApps.filter { it.packageName != app.packageName }
        } else {
            // A new pick goes to the end, so selectedApps keeps the order of picking rather than
            // the name order of allApps.
            currentState.selectedApps + app
        }

        _uiState.update {
            it.copy(
                selectedApps = newSelectedApps,
            )
        }
    }

    fun updateSearchQuery(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun getSelectedPackageNames(): List<String> {
        return _uiState.value.selectedApps.map { it.packageName }
    }
}
