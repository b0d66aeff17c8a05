/*
 * Top-level Compose color constants for the app palette, plus background and onBackground pairs
 * for light and dark modes.
 */
package com.telnerix.call.theme

import androidx.compose.ui.graphics.Color

/**
 * Purple80 and Purple40 hold the same value, and Blue700 in ThemeKt.kt holds it too.
 */
val Purple80 = Color(0xFF04499E)
val Purple40 = Color(0xFF04499E)

val PurpleGrey80 = Color(0xFFCCC2DC)
val PurpleGrey40 = Color(0xFF625B71)

val Pink80 = Color(0xFFEFB8C8)
val Pink40 = Color(0xFFF4EFF7)

val Red80 = Color(0xFFCF6679)
val Red40 = Color(0xFFB01F2E)

val darkGreen=Color(0xFF0F9D58)
/**
 * Purple90, PurpleGrey90, Pink90 and Red90 all hold one shared value.
 */
val Purple90 = Color(0xFF49455F)
val PurpleGrey90 = Color(0xFF49455F)
val Pink90 = Color(0xFF49455F)

val Red90 = Color(0xFF49455F)


val Blue= Color(0xFF1B6BCD)

// 浅色模式自定义背景色
val md_theme_light_background = Color(0xFFFFFBFF)

// 浅色模式自定义 onBackground 颜色
val md_theme_light_onBackground = Color(0xFF1F1B16)

// 深色模式自定义背景色
val md_theme_dark_background = Color(0xFF1F1B16)

// 深色模式自定义 onBackground 颜色
val md_theme_dark_onBackground = Color(0xFFEAE1D9)
