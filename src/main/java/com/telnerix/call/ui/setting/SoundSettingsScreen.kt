/*
 * Lets the user tune speech for the announcer: two sliders, two option menus, a test phrase, a
 * help dialog and a link to the system TTS settings. Each control writes straight into
 * SharedStateHolder with update, so there is no separate save step. The sliders keep their exact
 * float in local state, while the stored value is an Int. The help dialog goes through the main
 * view model's dialog flow, launched on appScope.
 */
package com.telnerix.call.ui.setting

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.telnerix.call.appScope
import com.telnerix.call.ext.tryStartActivity
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.TextMenu
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.utils.AudioConflictOption
import com.telnerix.call.utils.AudioTypeOption
import com.telnerix.call.utils.Option
import com.telnerix.call.utils.SpeakBean
import com.telnerix.call.utils.TTS
import com.telnerix.call.utils.findOption
import com.telnerix.call.utils.launchTry
import kotlinx.coroutines.flow.update

/**
 * 声音设置: speech rate and pitch (0-100, 50 is the engine's normal 1.0), what to do when another
 * app plays sound, the audio stream, a test voice, help, and (top right) the system's TTS settings.
 * TTS reads each value when it speaks.
 */
@Composable
fun SoundSettingsScreen(onNavigateBack: () -> Unit) {
    // Requires the hosting context to be MainActivity (the help dialog is the activity's).
    val activity = LocalContext.current as MainActivity
    // Any change to the shared settings recomposes the screen, which also refreshes both menus.
    val store by SharedStateHolder.state.collectAsState()
    // Seeded once from the stored Int; remember has no key, so a later outside change to
    // speechSpeed does not move the slider. Pitch below works the same way.
    val speechRate = remember { mutableFloatStateOf(store.speechSpeed.toFloat()) }
    val pitch = remember { mutableFloatStateOf(store.pitch.toFloat()) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsSoundSettingsScreen.titleText,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = ComposableSingletonsSoundSettingsScreen.backIcon)
                },
                actions = {
                    TextButton(onClick = ActivityAction(activity, 6)) {
                        Text("语音引擎设置")
                    }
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
            // Shows the truncated value, the same Int that updateSpeechRate stores, so 63.8 is
            // displayed and saved as 63.
            Text("语速: ${speechRate.floatValue.toInt()}", style = MaterialTheme.typography.bodyLarge)
            // The slider's range matches the stored 0-100 scale, so no conversion is needed
            // between slider and settings.
            Slider(
                value = speechRate.floatValue,
                onValueChange = StateValueLambda(speechRate, 1),
                valueRange = 0f..100f,
            )
            Text("音调: ${pitch.floatValue.toInt()}", style = MaterialTheme.typography.bodyLarge)
            Slider(
                value = pitch.floatValue,
                onValueChange = StateValueLambda(pitch, 2),
                valueRange = 0f..100f,
            )
            TextMenu(
                title = "音频冲突时",
                content = AudioConflictOption.allSubObject.findOption(store.audioConflictOption),
                onSelectChanged = OptionLambda<Unit>(3),
            )
            // Written inline, unlike the conflict menu; option.value is cast to Number, and a
            // non-numeric value would throw ClassCastException.
            TextMenu(
                title = "音频通道",
                content = AudioTypeOption.allSubObject.findOption(store.audioTypeOption),
                onSelectChanged = { option ->
                    SharedStateHolder.state.update { it.copy(audioTypeOption = (option.value as Number).toInt()) }
                },
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The test phrase plays with whatever the sliders last wrote, since every slider
                // move is stored at once.
                Button(onClick = SingletonAccessor(3), content = ComposableSingletonsSoundSettingsScreen.testSoundText)
                TextButton(onClick = ActivityAction(activity, 5)) {
                    Text("帮助")
                }
            }
        }
    }
}

/**
 * Two writes in order: the local state first, so the thumb follows the finger, then the shared
 * Int, which toInt truncates toward zero (49.9 becomes 49).
 */
internal fun updateSpeechRate(speechRate: MutableState<Float>, value: Float) {
    speechRate.value = value
    SharedStateHolder.state.update { it.copy(speechSpeed = value.toInt()) }
}

internal fun updatePitch(pitch: MutableState<Float>, value: Float) {
    pitch.value = value
    SharedStateHolder.state.update { it.copy(pitch = value.toInt()) }
}

/**
 * Same Number cast as the stream menu: the option's value is stored as an Int in
 * audioConflictOption.
 */
internal fun updateAudioConflictOption(option: Option<*>) {
    SharedStateHolder.state.update { it.copy(audioConflictOption = (option.value as Number).toInt()) }
}

internal fun speakTestVoice() {
    // Queues the fixed test sentence on the shared TTS instance.
    TTS.instance.speak(SpeakBean("这是一条测试语音，用于试听当前的语速和音调"))
}

internal fun openSoundSettingsHelp(activity: MainActivity) {
    // Runs on appScope, not on a composition scope, so the coroutine is not tied to this screen.
    appScope.launchTry {
        // waitResult suspends until the dialog is closed; with showCancelBtn false there is only
        // the confirm button.
        activity.mainVm.dialogFlow.waitResult(
            title = "帮助",
            msg = "1.语速、音调: 50为正常, 越大越快/越高\n" +
                "2.音频冲突时: 其他应用正在播放声音时的处理方式\n" +
                "3.音频通道: 播报使用的声音通道, 需要外放时选择铃声或闹钟\n" +
                "4.没有声音或没有语音引擎: 点击右上角[语音引擎设置], 安装并选择语音引擎",
            showCancelBtn = false,
        )
    }
}

/** The system's text-to-speech settings, where an engine is installed and chosen. */
internal fun openTtsSettings(activity: MainActivity) {
    // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task. tryStartActivity is used
    // because a device may have no activity for this action.
    activity.tryStartActivity(Intent("com.android.settings.TTS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
