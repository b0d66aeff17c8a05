package com.telnerix.call.store

import com.telnerix.call.AccessibilityState
import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app's settings: one MutableStateFlow, loaded from MMKV "store-v1" on first use; every later
 * change is written back by collectStoreFlow.
 */
object SharedStateHolder {
    private const val KEY = "store-v1"

    val state: MutableStateFlow<AppSettings> by lazy {
        // A missing or undecodable value falls back to a default AppSettings().
        val stored = kv.getString(KEY, null)?.let {
            try {
                json.decodeFromString(AppSettings.serializer(), it)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        MutableStateFlow(stored ?: AppSettings()).also {
            AccessibilityState.scope.launch { collectStoreFlow(it, KEY) }
        }
    }
}
