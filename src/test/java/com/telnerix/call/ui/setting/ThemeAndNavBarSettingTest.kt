/*
 * Robolectric Compose tests for two settings screens that write into the global
 * SharedStateHolder.state. The theme test seeds a light DEFAULT config and renders
 * ThemeSettingsScreen inside ZxCallTheme. It reads the color scheme back through variables
 * captured during composition, so the assertions only see new colors if a click that changes the
 * state also recomposes the theme. The nav bar test gives NavBarSettingScreen four pages, hides
 * one and drags another, then checks the NavBarConfig stored once 完成 is pressed.
 */
package com.telnerix.call.ui.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.NavBarConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.theme.ThemeConfig
import com.telnerix.call.theme.ThemeMode
import com.telnerix.call.theme.ThemePreset
import com.telnerix.call.theme.ZxCallTheme
import com.telnerix.call.ui.BottomNavItem
import com.telnerix.call.ui.ScaffoldExt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeAndNavBarSettingTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun darkModeAndPresetRestyleTheApp() {
        // Seeding the state before setContent fixes the starting theme, so a value left in
        // SharedStateHolder by an earlier test cannot decide the first primary color.
        SharedStateHolder.state.value = AppSettings(themeConfig = ThemeConfig(ThemeMode.LIGHT, ThemePreset.DEFAULT))
        // These are reassigned each time the content lambda recomposes, so after waitForIdle they
        // hold the scheme the theme currently applies.
        var primary = Color.Unspecified
        var background = Color.Unspecified
        rule.setContent {
            ZxCallTheme {
                primary = MaterialTheme.colorScheme.primary
                background = MaterialTheme.colorScheme.background
                ThemeSettingsScreen(onNavigateBack = {})
            }
        }
        rule.waitForIdle()
        assertEquals(Color(0xFF0D47A1), primary)

        // 深色模式 is clicked first and 海洋 second, and the assertion expects both changes to be kept:
        // mode DARK and preset OCEAN. performScrollTo brings the preset into view before it is
        // clicked.
        rule.onNodeWithText("深色模式").performClick()
        rule.onNodeWithText("海洋").performScrollTo().performClick()
        rule.waitForIdle()
        // The stored config is checked before the colors, so a failure tells apart a click that
        // did not save from a theme that did not restyle.
        assertEquals(ThemeConfig(ThemeMode.DARK, ThemePreset.OCEAN), SharedStateHolder.state.value.themeConfig)
        // OceanDark
        assertEquals(Color(0xFF80DEEA), primary)
        assertEquals(Color(0xFF0C1314), background)
    }

    @Test
    fun hiddenAndMovedPageIsSaved() {
        // The expected result below starts from the default config: pages in order 0, 1, 2, 3 with
        // all of them visible.
        SharedStateHolder.state.value = AppSettings()
        // Every page uses the Home icon, so only the labels tell the rows apart.
        val pages = listOf("首页", "分组", "推广", "我的").map {
            ScaffoldExt(navItem = BottomNavItem(it, Icons.Filled.Home, Icons.Filled.Home), content = {})
        }
        var back = false
        rule.setContent { ZxCallTheme { NavBarSettingScreen(allPages = pages, onBack = { back = true }) } }

        // Hide 推广, then drag 首页 one row down.
        rule.onAllNodes(isToggleable())[2].performClick()
        val handles = rule.onAllNodesWithContentDescription("拖动")
        // rowHeight is the vertical distance between the first two drag handles, so a drag by that
        // much shifts a row exactly one slot. For example, handles with tops at 0 and 56 give a 56
        // px drag.
        val rowHeight = handles[1].fetchSemanticsNode().boundsInRoot.top - handles[0].fetchSemanticsNode().boundsInRoot.top
        // Dragging the first handle down by one row moves 首页 below 分组, which is why the saved
        // pageOrder starts with 1, 0. The earlier toggle at index 2 hides 推广, so pageVisible[2]
        // becomes false.
        handles[0].performTouchInput {
            down(center)
            moveBy(Offset(0f, rowHeight))
            up()
        }
        // The config is saved on 完成, and the same click calls onBack, which the final assertTrue
        // checks.
        rule.onNodeWithContentDescription("完成").performClick()

        assertEquals(
            NavBarConfig(pageOrder = listOf(1, 0, 2, 3), pageVisible = listOf(true, true, false, true)),
            SharedStateHolder.state.value.navBarConfig
        )
        assertTrue(back)
    }
}
