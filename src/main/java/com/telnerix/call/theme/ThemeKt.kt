/*
 * Applies the app's Material theme from shared app state. The configured ThemeMode picks dark or
 * light, with FOLLOW_SYSTEM deferring to the system setting, and ThemePresets supplies the color
 * scheme. When hosted in an Activity, the status bar icon contrast follows the result. Content
 * renders inside a full-screen Surface that uses the scheme's background.
 */
package com.telnerix.call.theme

import androidx.core.view.WindowCompat

import android.app.Activity
import android.os.Build

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import com.telnerix.call.store.SharedStateHolder

val Blue700 = Color(0xFF04499E)

/**
 * True on API 31 and later; it is evaluated once, when this file's class initializes.
 */
val supportDynamicColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

@Composable
fun ZxCallTheme(content: @Composable () -> Unit) {

    // Collecting as State recomposes the theme whenever the shared config changes, for example
    // after switching to DARK.
    val appViewState = SharedStateHolder.state.collectAsState()

    val appConfig = appViewState.value
    val systemDarkTheme = isSystemInDarkTheme()
    val currentThemeMode = appConfig.themeConfig.themeMode

    val darkTheme = when (currentThemeMode) {
        ThemeMode.FOLLOW_SYSTEM -> systemDarkTheme
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
    }

    val colorScheme = ThemePresets.getColorScheme(
        preset = appConfig.themeConfig.themePreset,
        isDark = darkTheme
    )
    val context = LocalContext.current

    if (context is Activity) {
        // The effect is keyed on darkTheme, so it reruns only when the resolved mode flips. For
        // example, LIGHT gives isAppearanceLightStatusBars true, which puts dark icons on a light
        // bar.
        LaunchedEffect(darkTheme) {
            val activity = context as Activity
            val window = activity.window
            val decorView = activity.window.decorView
            // Picks the insets controller implementation matching the platform version
            val strategy = WindowCompat.getInsetsController(window, decorView)
            val isLightStatusBars = !darkTheme
            strategy.isAppearanceLightStatusBars = isLightStatusBars
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = Typography
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background, // 确保使用主题 background
        ) {
            content()
        }
    }

}
