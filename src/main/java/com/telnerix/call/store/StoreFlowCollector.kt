/*
 * Writes each later AppSettings change under one key; suspends until its coroutine is cancelled.
 */
package com.telnerix.call.store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop

internal suspend fun collectStoreFlow(stateFlow: MutableStateFlow<AppSettings>, key: String) {
    // 跳过当前值，之后每次变化都写入存储
    stateFlow.drop(1).collect { settings ->
        writeStoreValue(key, settings)
    }
}
