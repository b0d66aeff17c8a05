/*
 * Sets a theme in SharedStateHolder, composes ZxCallTheme, and copies the MaterialTheme primary
 * and background colours out of the composition into local vars. It then changes the setting while
 * the composition is running and checks that the colours follow.
 */
package com.telnerix.call.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZxCallThemeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun themeConfigPicksPresetAndMode() {
        // Defaults are set first, so the next line is a change of value.
        SharedStateHolder.state.value = AppSettings()
        SharedStateHolder.state.value = AppSettings(themeConfig = ThemeConfig(ThemeMode.DARK, ThemePreset.OCEAN))
        var primary = Color.Unspecified
        var background = Color.Unspecified
        // Each recomposition of the block copies the current scheme's colours into the outer vars.
        rule.setContent {
            ZxCallTheme {
                primary = MaterialTheme.colorScheme.primary
                background = MaterialTheme.colorScheme.background
            }
        }
        // Lets composition run so the vars hold the theme's colours, not Unspecified.
        rule.waitForIdle()
        // OceanDark
        assertEquals(Color(0xFF80DEEA), primary)
        assertEquals(Color(0xFF0C1314), background)

        // A changed setting restyles the running composition; DEFAULT light is the blue default scheme.
        SharedStateHolder.state.value = AppSettings(themeConfig = ThemeConfig(ThemeMode.LIGHT, ThemePreset.DEFAULT))
        // Waits for the recomposition the setting change causes before the colours are read again.
        rule.waitForIdle()
        assertEquals(Color(0xFF0D47A1), primary)
        assertEquals(Color(0xFFFAFAFA), background)
    }
}
