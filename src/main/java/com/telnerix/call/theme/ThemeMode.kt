package com.telnerix.call.theme

import kotlinx.serialization.Serializable

/**
 * Stored by name in ThemeConfig; ZxCallTheme resolves it to dark or light.
 */
@Serializable
enum class ThemeMode {
    FOLLOW_SYSTEM,
    DARK,
    LIGHT
}

/**
 * The colour presets ThemePresets.getColorScheme knows; DYNAMIC follows the wallpaper on API 31+.
 */
@Serializable
enum class ThemePreset {
    DEFAULT,
    NATURE,
    ELEGANT,
    WARM,
    OCEAN,
    SAKURA,
    COFFEE,
    MINT,
    DYNAMIC
}
