/*
 * Edits the app's ThemeConfig: a row of three cards picks follow-system, light or dark, and a
 * wrapping grid of preview cards picks a colour preset, with a dynamic-colour card added only when
 * supportDynamicColor is true. The screen keeps its own copy of the config in remembered state.
 * Each choice goes through saveThemeConfig, which updates that copy and the shared settings
 * together. Preview schemes are built for the effective darkness, so the previews switch between
 * light and dark palettes with the mode.
 */
package com.telnerix.call.ui.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrightnessAuto
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.theme.ThemeConfig
import com.telnerix.call.theme.ThemeMode
import com.telnerix.call.theme.ThemePreset
import com.telnerix.call.theme.ThemePresets
import com.telnerix.call.theme.supportDynamicColor
import com.telnerix.call.ui.common.Subtitle
import kotlinx.coroutines.flow.update

/** A colour preset as its preview card shows it. */
data class ThemeInfo(val preset: ThemePreset, val title: String, val colorScheme: ColorScheme)

/**
 * Sets the order of the preview cards and the name shown for each preset. DYNAMIC is not listed
 * here; its card is added separately and only where supported.
 */
private val presetTitles = listOf(
    ThemePreset.DEFAULT to "默认",
    ThemePreset.NATURE to "自然",
    ThemePreset.ELEGANT to "优雅",
    ThemePreset.WARM to "温暖",
    ThemePreset.OCEAN to "海洋",
    ThemePreset.SAKURA to "樱花",
    ThemePreset.COFFEE to "咖啡",
    ThemePreset.MINT to "薄荷",
)

/**
 * 主题设置: follow-system / light / dark, one preview card per colour preset and, where the system
 * offers it, dynamic colour. Every choice is saved at once as themeConfig, which ZxCallTheme reads.
 */
@Composable
fun ThemeSettingsScreen(onNavigateBack: () -> Unit) {
    /**
     * Read once as the seed for themeConfig below; the rest of the screen reads the local copy.
     */
    val store by SharedStateHolder.state.collectAsState()
    /**
     * Seeded once from the stored config, after which this local state, not store, drives every
     * card; it stays in step because saveThemeConfig writes both.
     */
    val themeConfig = remember { mutableStateOf(store.themeConfig) }
    val config = themeConfig.value
    /**
     * Effective darkness: FOLLOW_SYSTEM asks the system on each recomposition, so a system switch
     * while this screen is open also flips the previews.
     */
    val isDark = when (config.themeMode) {
        ThemeMode.FOLLOW_SYSTEM -> isSystemInDarkTheme()
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
    }
    /**
     * Schemes are rebuilt only when isDark changes; picking another preset reuses the same list.
     */
    val themes = remember(isDark) {
        presetTitles.map { (preset, title) -> ThemeInfo(preset, title, ThemePresets.getColorScheme(preset, isDark)) }
    }
    /**
     * Remembered per themeConfig holder, so the same callback object is passed to the mode cards
     * on every recomposition.
     */
    val onSelectMode = remember(themeConfig) { StateValueLambda(themeConfig, 0) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsThemeSettingsScreen.titleText,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = ComposableSingletonsThemeSettingsScreen.backIcon)
                },
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Subtitle(text = "深浅模式")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val modes = listOf(
                    Triple(Icons.Filled.BrightnessAuto, "跟随系统", ThemeMode.FOLLOW_SYSTEM),
                    Triple(Icons.Filled.LightMode, "浅色模式", ThemeMode.LIGHT),
                    Triple(Icons.Filled.DarkMode, "深色模式", ThemeMode.DARK),
                )
                // kind is the entry's position in modes, 0 to 2, and is handed to the click action
                // together with onSelectMode.
                modes.forEachIndexed { kind, (icon, title, mode) ->
                    Box(modifier = Modifier.weight(1f)) {
                        // A card is highlighted when the stored mode equals its own, so exactly
                        // one of the three is shown as chosen.
                        DarkModeCard(icon, title, config.themeMode == mode, FunctionAction(onSelectMode, kind))
                    }
                }
            }
            Subtitle(text = "主题配色")
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A card is highlighted when the stored preset equals its own; the stored preset
                // holds one value, so at most one card is chosen at a time.
                themes.forEach { theme ->
                    ThemePreviewCard(
                        theme.title,
                        theme.colorScheme,
                        config.themePreset == theme.preset,
                        PairedAction(4, theme, themeConfig),
                    )
                }
                // When dynamic colour is not supported but the stored preset is DYNAMIC, no card
                // is highlighted, since the DYNAMIC card is not drawn.
                if (supportDynamicColor) {
                    ThemePreviewCard(
                        "动态取色",
                        ThemePresets.getColorScheme(ThemePreset.DYNAMIC, isDark),
                        config.themePreset == ThemePreset.DYNAMIC,
                        StateAction(themeConfig, 3),
                    )
                }
            }
        }
    }
}

/** One of the follow-system / light / dark cards. */
@Composable
fun DarkModeCard(icon: ImageVector, title: String, selected: Boolean, onClick: () -> Unit) {
    // These are the app's current theme colours, not a preview scheme, so the mode cards always
    // match the live theme.
    val colors = MaterialTheme.colorScheme
    // A selected card uses primaryContainer with onPrimaryContainer content; the others use
    // surfaceVariant and onSurfaceVariant.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) colors.primaryContainer else colors.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            icon,
            contentDescription = null,
            tint = if (selected) colors.onPrimaryContainer else colors.onSurfaceVariant,
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp),
            color = if (selected) colors.onPrimaryContainer else colors.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** A preset's card: a few of its colours and its name, outlined while chosen. */
@Composable
fun ThemePreviewCard(title: String, colorScheme: ColorScheme, selected: Boolean, onClick: () -> Unit) {
    // One shape is shared by clip and border, so the outline follows the clipped corners exactly.
    val shape = RoundedCornerShape(12.dp)
    // The background comes from the preset's own scheme, while the border uses the app's current
    // theme, so the selection outline follows the app's colours, not the preview's: 2.dp primary
    // while chosen, 1.dp outlineVariant otherwise.
    Column(
        modifier = Modifier
            .width(96.dp)
            .clip(shape)
            .background(colorScheme.background)
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                shape = shape,
            )
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Three 20.dp dots show the preset's primary, secondary and tertiary colours, side by
            // side.
            listOf(colorScheme.primary, colorScheme.secondary, colorScheme.tertiary).forEach {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(it)
                )
            }
        }
        // A full-width bar in the preset's primaryContainer, below the dots.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .height(16.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorScheme.primaryContainer)
        )
        // The name uses the preset's onBackground, so it reads against the preset's own
        // background.
        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp),
            color = colorScheme.onBackground,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Copies the current config with only the mode changed, so the chosen preset survives a mode
 * switch.
 */
internal fun selectThemeMode(themeConfig: MutableState<ThemeConfig>, mode: ThemeMode) {
    saveThemeConfig(themeConfig, themeConfig.value.copy(themeMode = mode))
}

/**
 * Changes only the preset and keeps the current mode.
 */
internal fun selectThemePreset(theme: ThemeInfo, themeConfig: MutableState<ThemeConfig>) {
    saveThemeConfig(themeConfig, themeConfig.value.copy(themePreset = theme.preset))
}

/**
 * Same as choosing a preset, with DYNAMIC as the fixed value.
 */
internal fun selectDynamicPreset(themeConfig: MutableState<ThemeConfig>) {
    saveThemeConfig(themeConfig, themeConfig.value.copy(themePreset = ThemePreset.DYNAMIC))
}

/**
 * Both writes are needed: the screen reads themeConfig, not store, so without the first the cards
 * would not change, and without the second the choice would not reach the shared settings the rest
 * of the app reads.
 */
private fun saveThemeConfig(themeConfig: MutableState<ThemeConfig>, config: ThemeConfig) {
    themeConfig.value = config
    // update applies the copy to whatever the shared settings hold at that moment, leaving their
    // other fields as they are.
    SharedStateHolder.state.update { it.copy(themeConfig = config) }
}
