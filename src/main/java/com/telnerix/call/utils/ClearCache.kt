package com.telnerix.call.utils

import com.telnerix.call.AccessibilityState

/**
 * 清除缓存: empties the app's cache folder.
 */
fun clearCache() {
    AccessibilityState.app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
}
