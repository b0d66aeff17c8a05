/*
 * Pairs an app package name with an integer count.
 */
package com.telnerix.call.db.dao

data class AppNotificationStats(
    val packageName: String,
    val count: Int
)
