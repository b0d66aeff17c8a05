/*
 * Wraps Android TextToSpeech in one lazily created instance that speaks text only for a logged-in
 * user. speak() asks for audio focus and then does one of three things: it creates the engine,
 * holds the text until the engine is ready, or passes it straight to the engine. Each non-blank
 * line becomes its own utterance. pendingUtterances counts the utterances the engine accepted, and
 * the progress listener counts them down. When the last one finishes or fails, focus is released,
 * the state listener is told, and the engine is shut down two seconds later unless a new utterance
 * starts first. Speaking state is published through isSpeakingFlow and the shared current-id flow.
 */
package com.telnerix.call.utils

import android.content.Intent
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.telnerix.call.AccessibilityState
import com.telnerix.call.StringResources
import com.telnerix.call.ext.loge
import com.telnerix.call.model.userFlow
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui._currentSpeakingIdFlow
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AudioFocusManager

class TTS private constructor() {
    private var currentSysVolume = 0
    /**
     * A non-null engine with isInitialized still false means its init callback has not run yet;
     * texts arriving then go to pendingTexts.
     */
    private var textToSpeech: TextToSpeech ? = null
    private var isInitialized = false
    private val handler = Handler(Looper.getMainLooper())
    private var speakStateListener: SpeakStateListener? = null
    /**
     * Cached engine count; 0 means not yet found.
     */
    private var enginSize = 0
    /**
     * Utterances accepted by the engine and not yet done or failed; the listener releases the
     * engine when this drops from 1.
     */
    private val pendingUtterances = AtomicInteger(0)
    private val pendingTexts = ConcurrentLinkedQueue<SpeakBean>()
    private val tag = TTS::class.java.simpleName
    /**
     * The engine is built asynchronously. On success the first text is queued, then the held texts
     * in arrival order. On failure the engine reference is dropped, so the next speak() tries to
     * build it again.
     */
    private fun initializeTTS(text: SpeakBean) {
        textToSpeech = TextToSpeech(AccessibilityState.app) { status ->
            if (status == TextToSpeech.SUCCESS) {
                println("tts 初始化成功")
                println("enginCount: ${getEnginCount()}")
                setupTTS()
                addTextToSpeakQueue(text)
                // Polls until the queue is empty, so texts added while draining are queued too.
                generateSequence { pendingTexts.poll() }.forEach { addTextToSpeakQueue(it) }
            } else {
                textToSpeech = null
                pendingTexts.clear()
                toast(AccessibilityState.app.getString(StringResources.no_voice_engin))
            }
        }
    }
    /**
     * Does nothing when no engine exists. It reads the settings on every call, so changes apply to
     * the next text.
     */
    private fun addTextToSpeakQueue(text: SpeakBean) {
        textToSpeech?.let {
            val param = Bundle()
            param.putInt(
                TextToSpeech.Engine.KEY_PARAM_STREAM,
                SharedStateHolder.state.value.audioTypeOption
            )
            // With skip-last-message on, each new utterance drops whatever the engine still has
            // queued.
            val queueMode = if (SharedStateHolder.state.value.reportSettingConfig.enableSkipLastMessage){
                TextToSpeech.QUEUE_FLUSH
            }else{
                TextToSpeech.QUEUE_ADD
            }


            val currentVolume = audioMngHelper.audioManager.getStreamVolume(SharedStateHolder.state.value.audioTypeOption)
            loge(" getVolume currentVolume:$currentVolume")
            currentSysVolume = currentVolume
            setSpeechRate(SharedStateHolder.state.value.speechSpeed)
            setPitch(SharedStateHolder.state.value.pitch)
            setVolume(SharedStateHolder.state.value.volume)
            loge("store.volume:${SharedStateHolder.state.value.volume}")

            // Each chunk is one utterance. "Hi\n\nBye" with an empty id gives ids tag+"0" and
            // tag+"1", that is "TTS0" and "TTS1". With a non-empty id, every chunk shares that id.
            text.text.lines().filter { it.isNotBlank() }.forEachIndexed { position, textChunk ->
                val speakId = text.id.ifEmpty {
                    tag+position
                }
                val result = it.speak(textChunk, queueMode, param, speakId)
                if (result == TextToSpeech.SUCCESS) {
                    // In flush mode each chunk replaces everything queued before it, including
                    // earlier chunks of the same text, so the count is reset to 1 instead of being
                    // added to.
                    if (queueMode == TextToSpeech.QUEUE_FLUSH) pendingUtterances.set(1) else pendingUtterances.incrementAndGet()
                }
                println("result:$result")
            }
        }
    }


    private fun setupTTS() {
        textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                // Cancels a pending delayed shutdown so the engine is not torn down while it
                // speaks.
                handler.removeCallbacks(clearTtsRunnable)
                _isSpeakingFlow.value = true
                _currentSpeakingIdFlow.value = utteranceId
                speakStateListener?.onStart()
            }

            override fun onDone(utteranceId: String?) {
                _isSpeakingFlow.value = false
                _currentSpeakingIdFlow.value = utteranceId
                // Runs after every utterance; only the last queued one releases and schedules a
                // shutdown.
                if (pendingUtterances.getAndUpdate { if (it > 0) it - 1 else 0 } == 1) {
                    releaseTTS()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                _isSpeakingFlow.value = false
                _currentSpeakingIdFlow.value = utteranceId
                // A failed utterance counts down the same way as a finished one, so an error on
                // the last one still releases.
                if (pendingUtterances.getAndUpdate { if (it > 0) it - 1 else 0 } == 1) {
                    releaseTTS()
                }
            }
        })
        // Set only here, so speak() passes texts directly to the engine only after a successful
        // init.
        isInitialized = true
    }

    private val audioMngHelper: AudioFocusManager by lazy {
        AudioFocusManager.getInstance()
    }

    /**
     * None requests no focus; Pause asks for transient focus; Reduce asks for transient focus that
     * lets other audio duck. The built request is stored on the helper so releaseAudioFocus
     * abandons that same request.
     */
    private fun requestAudioFocus() {
        val store: AppSettings = SharedStateHolder.state.value
        audioMngHelper.run {
            val sysAudioOption = store.audioConflictOption //系统音频通道冲突时的操作行为
            if (sysAudioOption == AudioConflictOption.None.value){
                //无行为
            }else if(sysAudioOption == AudioConflictOption.Pause.value) {
                focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusListener)
                    .build()
                focusRequest?.let { audioManager.requestAudioFocus(it) }
            } else if (sysAudioOption == AudioConflictOption.Reduce.value) {
                // API 26 及以上版本推荐使用 AudioFocusRequest
                focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true) // 可选，接受延迟获得焦点
                    .setOnAudioFocusChangeListener(focusListener)
                    .build()

                val result = focusRequest?.let { audioManager.requestAudioFocus(it) }
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    println("Audio focus request granted (API >= 26)")
                } else {
                    println("Audio focus request denied (API >= 26)")
                }

            }
        }
    }

    /**
     * Abandons the last stored request; does nothing if none was ever built.
     */
    private fun releaseAudioFocus() {
        //释放音频焦点
        audioMngHelper.run {
            focusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
                println("Audio focus abandoned (API >= 26)")
            }
        }
    }

    private fun setAudioManager() {
        val currentVolume: AppSettings = SharedStateHolder.state.value
        audioMngHelper.run {
            (audioManager.getStreamVolume(streamType) * 100) / audioManager.getStreamMaxVolume(streamType)
        }
    }

    private fun restoreSysVolume() {
    }

    /**
     * Schedules the engine shutdown, gives up focus, then notifies and clears the listener, so one
     * registration hears onDone only once.
     */
    private fun releaseTTS() {
        handler.postDelayed(clearTtsRunnable, 2000)
        restoreSysVolume()
        releaseAudioFocus()
        speakStateListener?.onDone()
        speakStateListener = null
    }
    /**
     * Kept as one instance so that removeCallbacks in speak() and onStart cancels exactly the
     * posted shutdown.
     */
    private val clearTtsRunnable = Runnable { clearTTS() }

    interface SpeakStateListener {
        fun onStart()
        fun onDone()
    }

    /**
     * Ignored when no user is logged in. A pending shutdown is cancelled before the text is
     * queued, so an engine about to close stays alive for it.
     */
    fun speak(text: SpeakBean) {
        if (userFlow.value.isLogin()) {
            setAudioManager()

            handler.removeCallbacks(clearTtsRunnable)
            requestAudioFocus()

            if (isInitialized.not()) {
                if (textToSpeech == null) {
                    initializeTTS(text)
                } else {
                    // The engine exists but is still initializing; its callback will drain this
                    // queue.
                    pendingTexts.add(text)
                }
            } else {
                addTextToSpeakQueue(text)
            }
            if (SharedStateHolder.state.value.reportSettingConfig.enableRotateStopPlay) {
                // Registered on every speak while the setting is on; clearTTS unregisters it.
                SensorManagerHelper.instance.register()
            }
        }
    }

    /**
     * Stops and shuts down the engine and resets the flags, so the next speak() builds a new
     * engine. The sensor is unregistered only if an engine existed and the setting is on at that
     * moment.
     */
    fun clearTTS(){
        textToSpeech?.let {
            it.stop()
            it.shutdown()
            if (SharedStateHolder.state.value.reportSettingConfig.enableRotateStopPlay) {
                SensorManagerHelper.instance.unregister()
            }
        }
        textToSpeech = null
        isInitialized = false
        loge("clearTTS")
    }

    fun getEnginCount(): Int {
        // Caches the first positive count. With no live engine, the installed engines are counted.
        if (enginSize > 0) return enginSize
        (textToSpeech?.engines ?: AccessibilityState.app.packageManager.queryIntentServices(Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0)).apply {
            if (size > 0) {
                enginSize = size
            }
        }

        return enginSize
    }

    fun removeSpeakStateListener() {
        speakStateListener = null
    }

    fun setPitch(pitch: Int) {
        // Maps the stored value to a multiplier: 50 becomes 1.0f, the normal pitch, and 100
        // becomes 2.0f.
        textToSpeech?.setPitch(pitch / 50f)
    }

    fun setSpeakStateListener(listener: SpeakStateListener) {
        this.speakStateListener = listener
    }

    fun setSpeechRate(speed: Int) {
        // Same scaling as pitch: a stored speed of 50 is the normal rate of 1.0f.
        textToSpeech?.setSpeechRate(speed / 50f)
    }

    fun setVolume(volume: Int) {
        loge("store.audioTypeOption:${SharedStateHolder.state.value.audioTypeOption}")
    }

    fun stop() {
        // Halts playback, gives up audio focus and schedules the engine shutdown. The listener
        // stays set.
        textToSpeech?.stop()
        // With the counter at 0, the done or error callbacks of the stopped utterances do not call
        // releaseTTS again.
        pendingUtterances.set(0)
        handler.postDelayed(clearTtsRunnable, 2000)
        releaseAudioFocus()
        _isSpeakingFlow.value = false
        speakStateListener?.onDone()
    }

    companion object {
        /**
         * Kept in the companion so observers can read speaking state without touching the engine.
         */
        private val _isSpeakingFlow = MutableStateFlow(false)
        val isSpeakingFlow = _isSpeakingFlow.asStateFlow()
        /**
         * Created on first access; the private constructor makes this the only instance.
         */
        val instance by lazy { TTS() }
    }

}
