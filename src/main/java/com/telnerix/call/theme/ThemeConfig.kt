package com.telnerix.call.theme

import kotlinx.serialization.Serializable

/**
 * 主题配置
 *
 */
@Serializable
data class ThemeConfig(
    val themeMode: ThemeMode = ThemeMode.FOLLOW_SYSTEM,
    val themePreset: ThemePreset = ThemePreset.DEFAULT
)
