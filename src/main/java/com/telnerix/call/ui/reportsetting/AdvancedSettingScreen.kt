/*
 * Shows a settings screen of playback switches and writes each switch change back into the shared
 * app state. The screen collects SharedStateHolder.state as Compose State and hands that State
 * down, so the card reads the current flags on each recomposition. The setter functions replace
 * the shared value with a copy of AppSettings in which a single reportSettingConfig flag differs,
 * and any reader of the state then recomposes. Only the flip-to-mute setter also starts or stops
 * the sensor helper.
 */
package com.telnerix.call.ui.reportsetting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.common.TextSwitch
import com.telnerix.call.utils.SensorManagerHelper

@Composable
fun AdvancedSettingScreen(onNavigateBack: () -> Unit) {
    // The State object itself is passed on rather than its value, so the list item reads the
    // settings at the point where it draws.
    val storeState = SharedStateHolder.state.collectAsState()
    Scaffold(
        topBar =
        {
            TopAppBar(title = advancedSettingTitle,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = advancedSettingBackIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent))
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = AdvancedSettingToggleLambda(storeState, 0)
        )
    }
}

/**
 * The list's one item, the card of switches; AdvancedSettingToggleLambda(state, 0) calls it.
 */
fun buildLazyColumnContent(storeState: State<AppSettings>, scope: LazyListScope) {
    // The scope adds a single item, and all three switches sit inside one card.
    with(scope) {
            item {
                // The item reads the delegated State value itself, so a settings change recomposes
                // the card.
                val store by storeState
                Card(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)) {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)) {
                        // The heading reads "playback settings". The switches below are flip to
                        // mute (flip the phone to stop the time report), play with the screen on,
                        // and play with the screen off.
                        Text("播放设置", style = MaterialTheme.typography.titleMedium)
                        Spacer(modifier = Modifier.height(16.dp))
                        TextSwitch(
                            title = "翻转静音",
                            subTitle = "翻转手机可以停止报时",
                            icon = Icons.Filled.ScreenRotation,
                            checked = store.reportSettingConfig.enableRotateStopPlay,
                            onCheckedChange = AdvancedSettingToggleLambda(storeState, 1))
                        // The screen-on and screen-off flags are separate booleans, so both can be
                        // on or both off at once.
                        TextSwitch(
                            title = "亮屏播放",
                            checked = store.reportSettingConfig.enableScreenOnReport,
                            onCheckedChange = AdvancedSettingBooleanLambda(0))
                        TextSwitch(
                            title = "熄屏播放",
                            checked = store.reportSettingConfig.enableScreenOffReport,
                            onCheckedChange = AdvancedSettingBooleanLambda(1))
                    }
                }
            }
    }
}
/**
 * The whole shared value is overwritten from the settings passed in, so callers must pass the
 * current state or other fields revert.
 */
fun setFlipToMuteEnabled(settings: AppSettings, enabled: Boolean) {
    // A nested copy changes just this one flag. If enableScreenOnReport was true in settings, it
    // stays true in the new value.
    SharedStateHolder.state.value = (settings.copy(
        reportSettingConfig = settings.reportSettingConfig.copy(
            enableRotateStopPlay = enabled
        )
    ))
    // The rotation sensor only runs while flip-to-mute is enabled
    if (enabled) SensorManagerHelper.instance.register() else SensorManagerHelper.instance
        .unregister()
}

/**
 * Unlike the flip setter, this one reads SharedStateHolder.state.value at call time, so it keeps
 * whatever the other flags currently hold.
 */
fun setBrightScreenPlayback(it: Boolean) {
    SharedStateHolder.state.value =
        (SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(
            enableScreenOnReport = it
        ))
                )
}

/**
 * Same copy pattern as the screen-on setter, applied to enableScreenOffReport.
 */
fun setScreenOffPlayback(it: Boolean) {
    SharedStateHolder.state.value =
        (SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(
            enableScreenOffReport = it
        ))
                )
}
