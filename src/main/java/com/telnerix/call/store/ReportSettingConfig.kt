package com.telnerix.call.store

import kotlinx.serialization.Serializable

/**
 * 上报设置
 */
@Serializable
data class ReportSettingConfig(
    val enableFilterUrl: Boolean = true,
    val enableSkipSameContent: Boolean = true,
    val skipSameContentTips: String = "",
    val enableSkipLastMessage: Boolean = false,
    val enableSkipGroupName: Boolean = false,
    val skipUrlTips: String = "跳过一个网址",
    val blacklist: List<String> = emptyList(),
    val whitelist: List<String> = listOf("淄博", "丰茂"),
    val enableInterceptTips: Boolean = false,
    val interceptTips: String = "拦截一条通知",
    val enableRotateStopPlay: Boolean = true,
    val enableScreenOnReport: Boolean = true,
    val enableScreenOffReport: Boolean = true
)
