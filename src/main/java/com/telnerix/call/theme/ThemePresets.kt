package com.telnerix.call.theme

import android.annotation.SuppressLint
import android.app.Application
import androidx.compose.material3.d_2
import androidx.compose.material3.w_2
import androidx.compose.material3.y_2
import androidx.compose.ui.graphics.E_2
import com.telnerix.call.AccessibilityState

/**
 * Each preset is a light/dark pair. Light schemes go through y_2.f and dark ones through y_2.c,
 * and getColorScheme picks one of the pair by isDark. Every one of the sixteen calls passes the
 * same two trailing integers, so all presets fill exactly the same slots. When a slot that is now
 * 0L gets a colour in one preset, check those integers in every call.
 */
object ThemePresets {
    // 配色方案按位置传参，未指定的颜色传 0L，末尾两个整数为默认参数掩码

    // 默认主题 - 蓝色系
    val DefaultLight = y_2.f(
        E_2.d(0xFF0D47A1), 0L, E_2.d(0xFF1976D2), E_2.d(0xFFFFFFFF), 0L,
        E_2.d(0xFF1976D2), 0L, 0L, 0L,
        E_2.d(0xFF42A5F5), 0L, 0L, 0L,
        E_2.d(0xFFFAFAFA), 0L,
        E_2.d(0xFFFFFFFF), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFFFFFFFF), E_2.d(0xFFEEEEEE), 0L, E_2.d(0xFFFFFFFF), 0L, 0L,
        1073700306, 13
    )

    /**
     * Dark schemes put 0xFF000000 in the fourth slot where the light ones put white. Within every
     * scheme, the colour that opens the fifth line appears twice more on the last colour line.
     * Change all three together so related surfaces keep matching.
     */
    val DefaultDark = y_2.c(
        E_2.d(0xFF90CAF9), 0L, E_2.d(0xFF64B5F6), E_2.d(0xFF000000), 0L,
        E_2.d(0xFF64B5F6), 0L, 0L, 0L,
        E_2.d(0xFF42A5F5), 0L, 0L, 0L,
        E_2.d(0xFF121212), 0L,
        E_2.d(0xFF1E1E1E), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFF1E1E1E), E_2.d(0xFF2C2C2C), 0L, E_2.d(0xFF1E1E1E), 0L, 0L,
        1073700306, 13
    )

    // 自定义主题 - 青绿色系
    val CustomLight = y_2.f(
        E_2.d(0xFF04726D), 0L, E_2.d(0xFF038C7F), E_2.d(0xFFFFFFFF), 0L,
        E_2.d(0xFF038C7F), 0L, 0L, 0L,
        E_2.d(0xFF26A69A), 0L, 0L, 0L,
        E_2.d(0xFFFAFAFA), 0L,
        E_2.d(0xFFFFFFFF), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFFFFFFFF), E_2.d(0xFFE0F2F1), 0L, E_2.d(0xFFFFFFFF), 0L, 0L,
        1073700306, 13
    )
    val CustomDark = y_2.c(
        E_2.d(0xFF26A69A), 0L, E_2.d(0xFF4DB6AC), E_2.d(0xFF000000), 0L,
        E_2.d(0xFF4DB6AC), 0L, 0L, 0L,
        E_2.d(0xFF80CBC4), 0L, 0L, 0L,
        E_2.d(0xFF121212), 0L,
        E_2.d(0xFF1E1E1E), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFF1E1E1E), E_2.d(0xFF2C2C2C), 0L, E_2.d(0xFF1E1E1E), 0L, 0L,
        1073700306, 13
    )

    // 清新绿色系
    val NatureLight = y_2.f(
        E_2.d(0xFF2E7D32), 0L, E_2.d(0xFF388E3C), E_2.d(0xFFFFFFFF), 0L,
        E_2.d(0xFF388E3C), 0L, 0L, 0L,
        E_2.d(0xFF66BB6A), 0L, 0L, 0L,
        E_2.d(0xFFF5F8F5), 0L,
        E_2.d(0xFFFFFFFF), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFFFFFFFF), E_2.d(0xFFF0F4F0), 0L, E_2.d(0xFFFFFFFF), 0L, 0L,
        1073700306, 13
    )
    val NatureDark = y_2.c(
        E_2.d(0xFF81C784), 0L, E_2.d(0xFF66BB6A), E_2.d(0xFF000000), 0L,
        E_2.d(0xFF66BB6A), 0L, 0L, 0L,
        E_2.d(0xFF4CAF50), 0L, 0L, 0L,
        E_2.d(0xFF0C130C), 0L,
        E_2.d(0xFF1A231A), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFF1A231A), E_2.d(0xFF283228), 0L, E_2.d(0xFF1A231A), 0L, 0L,
        1073700306, 13
    )

    // 优雅紫色系
    val ElegantLight = y_2.f(
        E_2.d(0xFF4A148C), 0L, E_2.d(0xFF6A1B9A), E_2.d(0xFFFFFFFF), 0L,
        E_2.d(0xFF6A1B9A), 0L, 0L, 0L,
        E_2.d(0xFF8E24AA), 0L, 0L, 0L,
        E_2.d(0xFFF8F6FA), 0L,
        E_2.d(0xFFFFFFFF), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFFFFFFFF), E_2.d(0xFFF4F0F7), 0L, E_2.d(0xFFFFFFFF), 0L, 0L,
        1073700306, 13
    )
    val ElegantDark = y_2.c(
        E_2.d(0xFFCE93D8), 0L, E_2.d(0xFFBA68C8), E_2.d(0xFF000000), 0L,
        E_2.d(0xFFBA68C8), 0L, 0L, 0L,
        E_2.d(0xFFAB47BC), 0L, 0L, 0L,
        E_2.d(0xFF120C13), 0L,
        E_2.d(0xFF1E1A23), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFF1E1A23), E_2.d(0xFF2C2832), 0L, E_2.d(0xFF1E1A23), 0L, 0L,
        1073700306, 13
    )

    // 暖橙色系
    val WarmLight = y_2.f(
        E_2.d(0xFFE65100), 0L, E_2.d(0xFFEF6C00), E_2.d(0xFFFFFFFF), 0L,
        E_2.d(0xFFEF6C00), 0L, 0L, 0L,
        E_2.d(0xFFF57C00), 0L, 0L, 0L,
        E_2.d(0xFFFAF7F5), 0L,
        E_2.d(0xFFFFFFFF), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFFFFFFFF), E_2.d(0xFFF7F2F0), 0L, E_2.d(0xFFFFFFFF), 0L, 0L,
        1073700306, 13
    )
    val WarmDark = y_2.c(
        E_2.d(0xFFFFB74D), 0L, E_2.d(0xFFFFA726), E_2.d(0xFF000000), 0L,
        E_2.d(0xFFFFA726), 0L, 0L, 0L,
        E_2.d(0xFFFF9800), 0L, 0L, 0L,
        E_2.d(0xFF130F0C), 0L,
        E_2.d(0xFF231D1A), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFF231D1A), E_2.d(0xFF322B28), 0L, E_2.d(0xFF231D1A), 0L, 0L,
        1073700306, 13
    )

    // 海洋蓝绿色系
    val OceanLight = y_2.f(
        E_2.d(0xFF006064), 0L, E_2.d(0xFF00838F), E_2.d(0xFFFFFFFF), 0L,
        E_2.d(0xFF00838F), 0L, 0L, 0L,
        E_2.d(0xFF0097A7), 0L, 0L, 0L,
        E_2.d(0xFFF5F8FA), 0L,
        E_2.d(0xFFFFFFFF), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFFFFFFFF), E_2.d(0xFFF0F4F7), 0L, E_2.d(0xFFFFFFFF), 0L, 0L,
        1073700306, 13
    )
    val OceanDark = y_2.c(
        E_2.d(0xFF80DEEA), 0L, E_2.d(0xFF4DD0E1), E_2.d(0xFF000000), 0L,
        E_2.d(0xFF4DD0E1), 0L, 0L, 0L,
        E_2.d(0xFF26C6DA), 0L, 0L, 0L,
        E_2.d(0xFF0C1314), 0L,
        E_2.d(0xFF1A2224), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFF1A2224), E_2.d(0xFF283234), 0L, E_2.d(0xFF1A2224), 0L, 0L,
        1073700306, 13
    )

    // 樱花粉色系
    val SakuraLight = y_2.f(
        E_2.d(0xFFD81B60), 0L, E_2.d(0xFFE91E63), E_2.d(0xFFFFFFFF), 0L,
        E_2.d(0xFFE91E63), 0L, 0L, 0L,
        E_2.d(0xFFEC407A), 0L, 0L, 0L,
        E_2.d(0xFFFCF5F7), 0L,
        E_2.d(0xFFFFFFFF), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFFFFFFFF), E_2.d(0xFFFAF0F4), 0L, E_2.d(0xFFFFFFFF), 0L, 0L,
        1073700306, 13
    )
    val SakuraDark = y_2.c(
        E_2.d(0xFFF48FB1), 0L, E_2.d(0xFFF06292), E_2.d(0xFF000000), 0L,
        E_2.d(0xFFF06292), 0L, 0L, 0L,
        E_2.d(0xFFEC407A), 0L, 0L, 0L,
        E_2.d(0xFF140D0F), 0L,
        E_2.d(0xFF231A1D), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFF231A1D), E_2.d(0xFF32282B), 0L, E_2.d(0xFF231A1D), 0L, 0L,
        1073700306, 13
    )

    // 咖啡色系
    val CoffeeLight = y_2.f(
        E_2.d(0xFF5D4037), 0L, E_2.d(0xFF6D4C41), E_2.d(0xFFFFFFFF), 0L,
        E_2.d(0xFF6D4C41), 0L, 0L, 0L,
        E_2.d(0xFF795548), 0L, 0L, 0L,
        E_2.d(0xFFFAF7F5), 0L,
        E_2.d(0xFFFFFFFF), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFFFFFFFF), E_2.d(0xFFF5F0ED), 0L, E_2.d(0xFFFFFFFF), 0L, 0L,
        1073700306, 13
    )
    val CoffeeDark = y_2.c(
        E_2.d(0xFFBCAAA4), 0L, E_2.d(0xFFA1887F), E_2.d(0xFF000000), 0L,
        E_2.d(0xFFA1887F), 0L, 0L, 0L,
        E_2.d(0xFF8D6E63), 0L, 0L, 0L,
        E_2.d(0xFF130F0D), 0L,
        E_2.d(0xFF211C1A), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFF211C1A), E_2.d(0xFF2F2A28), 0L, E_2.d(0xFF211C1A), 0L, 0L,
        1073700306, 13
    )

    // 薄荷绿色系
    val MintLight = y_2.f(
        E_2.d(0xFF00897B), 0L, E_2.d(0xFF009688), E_2.d(0xFFFFFFFF), 0L,
        E_2.d(0xFF009688), 0L, 0L, 0L,
        E_2.d(0xFF26A69A), 0L, 0L, 0L,
        E_2.d(0xFFF5FAF9), 0L,
        E_2.d(0xFFFFFFFF), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFFFFFFFF), E_2.d(0xFFF0F7F5), 0L, E_2.d(0xFFFFFFFF), 0L, 0L,
        1073700306, 13
    )
    val MintDark = y_2.c(
        E_2.d(0xFF80CBC4), 0L, E_2.d(0xFF4DB6AC), E_2.d(0xFF000000), 0L,
        E_2.d(0xFF4DB6AC), 0L, 0L, 0L,
        E_2.d(0xFF26A69A), 0L, 0L, 0L,
        E_2.d(0xFF0C1312), 0L,
        E_2.d(0xFF1A2120), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        E_2.d(0xFF1A2120), E_2.d(0xFF283230), 0L, E_2.d(0xFF1A2120), 0L, 0L,
        1073700306, 13
    )

    /**
     * The lint suppression covers the whole function. The only guard in front of the d_2 calls is
     * supportDynamicColor, so those calls must stay inside that branch.
     */
    @SuppressLint("NewApi")
    fun getColorScheme(preset: ThemePreset, isDark: Boolean): w_2 {
        // This when is the return value and has no else branch, so every ThemePreset needs an arm
        // here. A new preset will not compile until it is mapped.
        return when (preset) {
            ThemePreset.DEFAULT -> if (isDark) CustomDark else CustomLight
            ThemePreset.NATURE -> if (isDark) NatureDark else NatureLight
            ThemePreset.ELEGANT -> if (isDark) ElegantDark else ElegantLight
            ThemePreset.WARM -> if (isDark) WarmDark else WarmLight
            ThemePreset.OCEAN -> if (isDark) OceanDark else OceanLight
            ThemePreset.SAKURA -> if (isDark) SakuraDark else SakuraLight
            ThemePreset.COFFEE -> if (isDark) CoffeeDark else CoffeeLight
            ThemePreset.MINT -> if (isDark) MintDark else MintLight
            // DYNAMIC is the only arm that depends on state outside this object. The other arms
            // return the same shared scheme instances on every call, while this one builds its
            // result from the application each time.
            ThemePreset.DYNAMIC -> if (supportDynamicColor) {
                // AccessibilityState.app must already be set before a DYNAMIC scheme is requested
                // while dynamic colour is supported.
                val application: Application = AccessibilityState.app
                if (isDark) {
                    d_2.m(application)
                } else {
                    d_2.n(application)
                }
            } else {
                // 不支持动态取色时回退到默认主题
                if (isDark) DefaultDark else DefaultLight
            }
        }
    }

}
