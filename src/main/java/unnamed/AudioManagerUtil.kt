package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.telnerix.call.ext.map
import com.telnerix.call.getApp
import com.telnerix.call.getAppScope
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.utils.AudioTypeOption
import com.telnerix.call.utils.launchTry

class AudioManagerUtil private constructor() {


    private val audioFocusRequest: AudioManager =
        getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val audioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_MEDIA) // 音频用途：播放媒体内容
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) // 音频内容类型：音乐
        .build()

    /**
     * Stays on the music stream until the shared state supplies a recognised option.
     */
    var currentType = AudioManager.STREAM_MUSIC

    private var mFocusRequest: AudioFocusRequest? = null

    private val mFocusListener: FocusListener = FocusListener()


    companion object {
        @Volatile
        private var instance: AudioManagerUtil? = null
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // inside stops two threads creating separate instances.
        fun getInstance(): AudioManagerUtil {
            return instance ?: synchronized(this) {
                instance ?: AudioManagerUtil().apply { instance = this }
            }
        }
    }

    /**
     * Keeps currentType in step with the shared audio type option. An unrecognised value leaves
     * the previous stream in place.
     */
    init {
        getAppScope().launchTry {
            SharedStateHolder.state.map(this) {
                currentType = when (it.audioTypeOption) {
                    AudioTypeOption.Notification.value -> AudioManager.STREAM_NOTIFICATION
                    AudioTypeOption.Call.value -> AudioManager.STREAM_VOICE_CALL
                    AudioTypeOption.Ring.value -> AudioManager.STREAM_RING
                    AudioTypeOption.Media.value -> AudioManager.STREAM_MUSIC
                    AudioTypeOption.Alarm.value -> AudioManager.STREAM_ALARM
                    else -> currentType
                }
            }
        }
    }

}
