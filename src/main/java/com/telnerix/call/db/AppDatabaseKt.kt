@file:JvmName("AppDatabaseKt")

package com.telnerix.call.db

import com.telnerix.call.AccessibilityState

/**
 * Built on first access from AccessibilityState.app; Kotlin's default lazy is synchronized, so
 * every thread shares this one instance.
 */
val appDb: AppDatabase by lazy { AppDatabase.createDatabase(AccessibilityState.app) }
