/*
 * Provides one process-wide AudioFocusManager holding the audio system service, media/music audio
 * attributes, a shared focus listener and the stream type to play on. getInstance creates it
 * lazily with double-checked locking. Its constructor launches a coroutine on appScope that maps
 * the shared audio type option onto streamType, which stays STREAM_MUSIC until that mapping runs.
 * FocusListener answers focus changes by stopping the TTS instance.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.telnerix.call.ext.map
import com.telnerix.call.app
import com.telnerix.call.appScope
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.utils.AudioTypeOption
import com.telnerix.call.utils.TTS
import com.telnerix.call.utils.launchTry

class AudioFocusManager private constructor() {


    /**
     * Fetched once at construction; a null service makes the cast throw there.
     */
    val audioManager: AudioManager =
        app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val audioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_MEDIA) // 音频用途：播放媒体内容
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) // 音频内容类型：音乐
        .build()

    var streamType = AudioManager.STREAM_MUSIC

    var focusRequest: AudioFocusRequest? = null

    val focusListener: FocusListener = FocusListener()


    companion object {
        // Volatile lets the unlocked first read see an instance fully built by another thread.
        @Volatile
        private var instance: AudioFocusManager? = null
        fun getInstance(): AudioFocusManager {
            // The second null check inside the lock stops two racing threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: AudioFocusManager().apply { instance = this }
            }
        }
    }

    /**
     * Keeps streamType in step with the shared audio type option. An unrecognised value leaves
     * the previous stream in place.
     */
    init {
        appScope.launchTry {
            SharedStateHolder.state.map(this) {
                streamType = when (it.audioTypeOption) {
                    AudioTypeOption.Notification.value -> AudioManager.STREAM_NOTIFICATION
                    AudioTypeOption.Call.value -> AudioManager.STREAM_VOICE_CALL
                    AudioTypeOption.Ring.value -> AudioManager.STREAM_RING
                    AudioTypeOption.Media.value -> AudioManager.STREAM_MUSIC
                    AudioTypeOption.Alarm.value -> AudioManager.STREAM_ALARM
                    else -> streamType
                }
            }
        }
    }

}

/**
 * Audio focus changes while the app speaks: losing focus for good stops the speech.
 */
class FocusListener : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        // Transient losses and focus gains fall through with no action.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            TTS.instance.stop()
        }
    }
}
