/*
 * Holds a fixed set of Material 3 light and dark colour schemes and picks one for a given preset
 * and dark-mode flag. Each scheme sets only primary, primaryContainer, onPrimaryContainer,
 * secondary, tertiary, background, surface and three surface-container roles. The lightColorScheme
 * and darkColorScheme builders fill every other role with the library's baseline values.
 * getColorScheme maps a ThemePreset and isDark to one of these shared instances, or for DYNAMIC
 * asks the platform for a wallpaper-based scheme built from AccessibilityState.app. The preset
 * schemes are created once, when the object is first used, and the same instances are returned on
 * every later call.
 */
package com.telnerix.call.theme

import android.annotation.SuppressLint
import android.app.Application
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import com.telnerix.call.AccessibilityState

/**
 * Every light scheme in this object follows one pattern: secondary repeats primaryContainer,
 * surfaceContainer and surfaceContainerLow repeat surface, and onPrimaryContainer is opaque white.
 * Changing one of these roles without its partner breaks that pattern. The Color(Long) values are
 * ARGB, and the leading FF keeps each colour fully opaque.
 */
object ThemePresets {
    // 配色方案按位置传参，未指定的颜色传 0L，末尾两个整数为默认参数掩码

    // 默认主题 - 蓝色系
    val DefaultLight = lightColorScheme(
        primary = Color(0xFF0D47A1), primaryContainer = Color(0xFF1976D2), onPrimaryContainer = Color(0xFFFFFFFF),
        secondary = Color(0xFF1976D2),
        tertiary = Color(0xFF42A5F5),
        background = Color(0xFFFAFAFA),
        surface = Color(0xFFFFFFFF),
        surfaceContainer = Color(0xFFFFFFFF), surfaceContainerHigh = Color(0xFFEEEEEE), surfaceContainerLow = Color(0xFFFFFFFF)
    )

    /**
     * Dark schemes keep the same pairings as the light ones, except that onPrimaryContainer is
     * opaque black. Here tertiary is the same value as in DefaultLight, so this role does not
     * change when the mode flips.
     */
    val DefaultDark = darkColorScheme(
        primary = Color(0xFF90CAF9), primaryContainer = Color(0xFF64B5F6), onPrimaryContainer = Color(0xFF000000),
        secondary = Color(0xFF64B5F6),
        tertiary = Color(0xFF42A5F5),
        background = Color(0xFF121212),
        surface = Color(0xFF1E1E1E),
        surfaceContainer = Color(0xFF1E1E1E), surfaceContainerHigh = Color(0xFF2C2C2C), surfaceContainerLow = Color(0xFF1E1E1E)
    )

    // 自定义主题 - 青绿色系
    val CustomLight = lightColorScheme(
        primary = Color(0xFF04726D), primaryContainer = Color(0xFF038C7F), onPrimaryContainer = Color(0xFFFFFFFF),
        secondary = Color(0xFF038C7F),
        tertiary = Color(0xFF26A69A),
        background = Color(0xFFFAFAFA),
        surface = Color(0xFFFFFFFF),
        surfaceContainer = Color(0xFFFFFFFF), surfaceContainerHigh = Color(0xFFE0F2F1), surfaceContainerLow = Color(0xFFFFFFFF)
    )
    /**
     * Its background, surface, surfaceContainer, surfaceContainerHigh and surfaceContainerLow
     * match DefaultDark exactly; only the accent roles differ.
     */
    val CustomDark = darkColorScheme(
        primary = Color(0xFF26A69A), primaryContainer = Color(0xFF4DB6AC), onPrimaryContainer = Color(0xFF000000),
        secondary = Color(0xFF4DB6AC),
        tertiary = Color(0xFF80CBC4),
        background = Color(0xFF121212),
        surface = Color(0xFF1E1E1E),
        surfaceContainer = Color(0xFF1E1E1E), surfaceContainerHigh = Color(0xFF2C2C2C), surfaceContainerLow = Color(0xFF1E1E1E)
    )

    // 清新绿色系
    val NatureLight = lightColorScheme(
        primary = Color(0xFF2E7D32), primaryContainer = Color(0xFF388E3C), onPrimaryContainer = Color(0xFFFFFFFF),
        secondary = Color(0xFF388E3C),
        tertiary = Color(0xFF66BB6A),
        background = Color(0xFFF5F8F5),
        surface = Color(0xFFFFFFFF),
        surfaceContainer = Color(0xFFFFFFFF), surfaceContainerHigh = Color(0xFFF0F4F0), surfaceContainerLow = Color(0xFFFFFFFF)
    )
    /**
     * Unlike DefaultDark and CustomDark, the background and surface roles here carry their own
     * values, so editing the shared dark greys elsewhere leaves this scheme unchanged.
     */
    val NatureDark = darkColorScheme(
        primary = Color(0xFF81C784), primaryContainer = Color(0xFF66BB6A), onPrimaryContainer = Color(0xFF000000),
        secondary = Color(0xFF66BB6A),
        tertiary = Color(0xFF4CAF50),
        background = Color(0xFF0C130C),
        surface = Color(0xFF1A231A),
        surfaceContainer = Color(0xFF1A231A), surfaceContainerHigh = Color(0xFF283228), surfaceContainerLow = Color(0xFF1A231A)
    )

    // 优雅紫色系
    val ElegantLight = lightColorScheme(
        primary = Color(0xFF4A148C), primaryContainer = Color(0xFF6A1B9A), onPrimaryContainer = Color(0xFFFFFFFF),
        secondary = Color(0xFF6A1B9A),
        tertiary = Color(0xFF8E24AA),
        background = Color(0xFFF8F6FA),
        surface = Color(0xFFFFFFFF),
        surfaceContainer = Color(0xFFFFFFFF), surfaceContainerHigh = Color(0xFFF4F0F7), surfaceContainerLow = Color(0xFFFFFFFF)
    )
    /**
     * Follows the dark pattern: secondary equals primaryContainer, and surfaceContainer and
     * surfaceContainerLow equal surface.
     */
    val ElegantDark = darkColorScheme(
        primary = Color(0xFFCE93D8), primaryContainer = Color(0xFFBA68C8), onPrimaryContainer = Color(0xFF000000),
        secondary = Color(0xFFBA68C8),
        tertiary = Color(0xFFAB47BC),
        background = Color(0xFF120C13),
        surface = Color(0xFF1E1A23),
        surfaceContainer = Color(0xFF1E1A23), surfaceContainerHigh = Color(0xFF2C2832), surfaceContainerLow = Color(0xFF1E1A23)
    )

    // 暖橙色系
    val WarmLight = lightColorScheme(
        primary = Color(0xFFE65100), primaryContainer = Color(0xFFEF6C00), onPrimaryContainer = Color(0xFFFFFFFF),
        secondary = Color(0xFFEF6C00),
        tertiary = Color(0xFFF57C00),
        background = Color(0xFFFAF7F5),
        surface = Color(0xFFFFFFFF),
        surfaceContainer = Color(0xFFFFFFFF), surfaceContainerHigh = Color(0xFFF7F2F0), surfaceContainerLow = Color(0xFFFFFFFF)
    )
    /**
     * WarmLight above uses the same background value as CoffeeLight. These are separate Color
     * values, so changing one leaves the other as it is.
     */
    val WarmDark = darkColorScheme(
        primary = Color(0xFFFFB74D), primaryContainer = Color(0xFFFFA726), onPrimaryContainer = Color(0xFF000000),
        secondary = Color(0xFFFFA726),
        tertiary = Color(0xFFFF9800),
        background = Color(0xFF130F0C),
        surface = Color(0xFF231D1A),
        surfaceContainer = Color(0xFF231D1A), surfaceContainerHigh = Color(0xFF322B28), surfaceContainerLow = Color(0xFF231D1A)
    )

    // 海洋蓝绿色系
    val OceanLight = lightColorScheme(
        primary = Color(0xFF006064), primaryContainer = Color(0xFF00838F), onPrimaryContainer = Color(0xFFFFFFFF),
        secondary = Color(0xFF00838F),
        tertiary = Color(0xFF0097A7),
        background = Color(0xFFF5F8FA),
        surface = Color(0xFFFFFFFF),
        surfaceContainer = Color(0xFFFFFFFF), surfaceContainerHigh = Color(0xFFF0F4F7), surfaceContainerLow = Color(0xFFFFFFFF)
    )
    /**
     * Returned by getColorScheme(ThemePreset.OCEAN, isDark = true); the false case returns
     * OceanLight.
     */
    val OceanDark = darkColorScheme(
        primary = Color(0xFF80DEEA), primaryContainer = Color(0xFF4DD0E1), onPrimaryContainer = Color(0xFF000000),
        secondary = Color(0xFF4DD0E1),
        tertiary = Color(0xFF26C6DA),
        background = Color(0xFF0C1314),
        surface = Color(0xFF1A2224),
        surfaceContainer = Color(0xFF1A2224), surfaceContainerHigh = Color(0xFF283234), surfaceContainerLow = Color(0xFF1A2224)
    )

    // 樱花粉色系
    val SakuraLight = lightColorScheme(
        primary = Color(0xFFD81B60), primaryContainer = Color(0xFFE91E63), onPrimaryContainer = Color(0xFFFFFFFF),
        secondary = Color(0xFFE91E63),
        tertiary = Color(0xFFEC407A),
        background = Color(0xFFFCF5F7),
        surface = Color(0xFFFFFFFF),
        surfaceContainer = Color(0xFFFFFFFF), surfaceContainerHigh = Color(0xFFFAF0F4), surfaceContainerLow = Color(0xFFFFFFFF)
    )
    /**
     * Tertiary is the same value as in SakuraLight, so, as with the default pair, this role stays
     * fixed across light and dark mode.
     */
    val SakuraDark = darkColorScheme(
        primary = Color(0xFFF48FB1), primaryContainer = Color(0xFFF06292), onPrimaryContainer = Color(0xFF000000),
        secondary = Color(0xFFF06292),
        tertiary = Color(0xFFEC407A),
        background = Color(0xFF140D0F),
        surface = Color(0xFF231A1D),
        surfaceContainer = Color(0xFF231A1D), surfaceContainerHigh = Color(0xFF32282B), surfaceContainerLow = Color(0xFF231A1D)
    )

    // 咖啡色系
    val CoffeeLight = lightColorScheme(
        primary = Color(0xFF5D4037), primaryContainer = Color(0xFF6D4C41), onPrimaryContainer = Color(0xFFFFFFFF),
        secondary = Color(0xFF6D4C41),
        tertiary = Color(0xFF795548),
        background = Color(0xFFFAF7F5),
        surface = Color(0xFFFFFFFF),
        surfaceContainer = Color(0xFFFFFFFF), surfaceContainerHigh = Color(0xFFF5F0ED), surfaceContainerLow = Color(0xFFFFFFFF)
    )
    /**
     * Follows the dark pattern: onPrimaryContainer is black, and the three surface roles other
     * than surfaceContainerHigh share one value.
     */
    val CoffeeDark = darkColorScheme(
        primary = Color(0xFFBCAAA4), primaryContainer = Color(0xFFA1887F), onPrimaryContainer = Color(0xFF000000),
        secondary = Color(0xFFA1887F),
        tertiary = Color(0xFF8D6E63),
        background = Color(0xFF130F0D),
        surface = Color(0xFF211C1A),
        surfaceContainer = Color(0xFF211C1A), surfaceContainerHigh = Color(0xFF2F2A28), surfaceContainerLow = Color(0xFF211C1A)
    )

    // 薄荷绿色系
    val MintLight = lightColorScheme(
        primary = Color(0xFF00897B), primaryContainer = Color(0xFF009688), onPrimaryContainer = Color(0xFFFFFFFF),
        secondary = Color(0xFF009688),
        tertiary = Color(0xFF26A69A),
        background = Color(0xFFF5FAF9),
        surface = Color(0xFFFFFFFF),
        surfaceContainer = Color(0xFFFFFFFF), surfaceContainerHigh = Color(0xFFF0F7F5), surfaceContainerLow = Color(0xFFFFFFFF)
    )
    /**
     * Its primaryContainer and secondary equal those of CustomDark, and its tertiary equals
     * CustomDark's primary. This keeps the two teal-based dark schemes close, but each value is
     * set independently.
     */
    val MintDark = darkColorScheme(
        primary = Color(0xFF80CBC4), primaryContainer = Color(0xFF4DB6AC), onPrimaryContainer = Color(0xFF000000),
        secondary = Color(0xFF4DB6AC),
        tertiary = Color(0xFF26A69A),
        background = Color(0xFF0C1312),
        surface = Color(0xFF1A2120),
        surfaceContainer = Color(0xFF1A2120), surfaceContainerHigh = Color(0xFF283230), surfaceContainerLow = Color(0xFF1A2120)
    )

    /**
     * The lint suppression stops the API-level check on dynamicDarkColorScheme and
     * dynamicLightColorScheme. In this code, the only guard before those calls is the
     * supportDynamicColor condition.
     */
    @SuppressLint("NewApi")
    fun getColorScheme(preset: ThemePreset, isDark: Boolean): ColorScheme {
        // The when is used as an expression with no else, so it must cover every ThemePreset
        // value. Adding a value to the enum will not compile until a branch is added here.
        return when (preset) {
            // Each fixed preset resolves to a prebuilt instance, for example DEFAULT with isDark
            // false returns DefaultLight, and no new ColorScheme is allocated.
            ThemePreset.DEFAULT -> if (isDark) DefaultDark else DefaultLight
            ThemePreset.NATURE -> if (isDark) NatureDark else NatureLight
            ThemePreset.ELEGANT -> if (isDark) ElegantDark else ElegantLight
            ThemePreset.WARM -> if (isDark) WarmDark else WarmLight
            ThemePreset.OCEAN -> if (isDark) OceanDark else OceanLight
            ThemePreset.SAKURA -> if (isDark) SakuraDark else SakuraLight
            ThemePreset.COFFEE -> if (isDark) CoffeeDark else CoffeeLight
            ThemePreset.MINT -> if (isDark) MintDark else MintLight
            // When supportDynamicColor is false, DYNAMIC resolves exactly like DEFAULT. For
            // example, DYNAMIC with isDark true then returns DefaultDark.
            ThemePreset.DYNAMIC -> if (supportDynamicColor) {
                // The platform scheme builders need a Context. AccessibilityState.app is read here
                // as the Application, so it has to be available before a DYNAMIC scheme is
                // requested.
                val application: Application = AccessibilityState.app
                if (isDark) {
                    // Unlike the presets, the dynamic scheme is built anew on every call, so its
                    // colours track whatever the platform currently reports.
                    dynamicDarkColorScheme(application)
                } else {
                    // Mirrors the dark branch and uses the same Application, so both modes come
                    // from the same source.
                    dynamicLightColorScheme(application)
                }
            } else {
                // 不支持动态取色时回退到默认主题
                if (isDark) DefaultDark else DefaultLight
            }
        }
    }

}
