/*
 * Immutable display data for one app group, with its apps, time ranges and enabled flag.
 */
package com.telnerix.call.ui.`fun`.appnotify

data class APPGroupUiModel(
    val id: String,
    val name: String,
    val apps: List<AppInfo>,
    val timeRanges: List<TimeRangeUiModel>,
    val enabled: Boolean,
)
