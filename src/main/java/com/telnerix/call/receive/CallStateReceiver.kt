/*
 * Turns phone-state broadcasts into a shared, debounced call state and speaks an announcement when
 * a call rings. onReceive runs only while number reporting is enabled. It maps the state extra to
 * RINGING, OFFHOOK or IDLE and writes it to a flow kept in the companion, so every receiver object
 * writes to the same flow. On vivo ROMs it also stores the caller as a NotificationRecord. A
 * single collector, started by the first instance, reads the debounced flow: RINGING builds text
 * from the latest stored incoming record and passes it to TTS, with optional flashing, while
 * OFFHOOK and IDLE stop speech.
 */
package com.telnerix.call.receive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.telephony.TelephonyManager
import android.util.Log
import com.blankj.utilcode.util.RomUtils
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.ext.loge
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.utils.ContactUtils
import com.telnerix.call.utils.FlashLightUtil
import com.telnerix.call.utils.SpeakBean
import com.telnerix.call.utils.TTS
import com.telnerix.call.utils.launchTry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import unnamed.AudioFocusManager

class CallStateReceiver : BroadcastReceiver() {
    /**
     * The singleton is fetched on first use; only its audioManager property is read, to get the
     * ring stream volume.
     */
    private val audioManager by lazy { AudioFocusManager.getInstance() }

    /**
     * Stays -1 until the first RINGING reaches the collector, then holds the ring volume as a
     * percentage of the stream maximum.
     */
    private var originalVolume = -1

    override fun onReceive(context: Context?, intent: Intent) {
        // Both the action and the report setting are checked on every broadcast; while reporting
        // is off the flow is not written, so the collector keeps the last state it saw.
        if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED && SharedStateHolder.state.value.reportNumberConfig.enableReportPhoneNumber) {
            val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
            Log.d("CallState", "电话状态改变：")

            if (state == TelephonyManager.EXTRA_STATE_RINGING) {
                // The extra can be null. It is then treated as an empty number below.
                val phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                Log.d("CallState", "来电号码：$phoneNumber")

                // When RomUtils.isVivo() holds, the call is saved as a record for the collector below to
                // read. The method returns early, but only after the state has been set to
                // RINGING.
                if (RomUtils.isVivo()) {
                    Log.d("CallState", "vivo：$phoneNumber")
                    // The save below runs in AccessibilityState.scope, while this state change
                    // still waits out the 500 ms debounce.
                    _callState.value = CallState.RINGING
                    val incomingPackage = incomingPackage
                    val record = NotificationRecord(
                        packageName = incomingPackage,
                        appName = "vivo电话",
                        title = ContactUtils.getContactName(AccessibilityState.app, phoneNumber.orEmpty()).toString(),
                        content = phoneNumber.orEmpty(),
                    )
                    // Saving is moved into a coroutine so that onReceive can return at once.
                    AccessibilityState.scope.launchTry {
                        saveCallRecord(record)
                    }
                    return
                }

                // Other ROMs only set the state; the collector then reads whatever incoming record
                // is already stored.
                _callState.value = CallState.RINGING

            } else if (state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                _callState.value = CallState.OFFHOOK
                Log.d("CallState", "电话已接听")
            } else if (state == TelephonyManager.EXTRA_STATE_IDLE) {
                _callState.value = CallState.IDLE
                Log.d("CallState", "电话已挂断")
            }
        }
    }

    private fun setVolume() {
    }

    companion object {
        /**
         * Starts at IDLE, so the collector's first value is IDLE and stops TTS.
         */
        private val _callState = MutableStateFlow(CallState.IDLE)
        /**
         * For example, RINGING then OFFHOOK 300 ms later emits only OFFHOOK, and IDLE, RINGING,
         * IDLE within 500 ms emits nothing, because the settled value equals the previous one.
         * Eagerly starts sharing at once in AccessibilityState.scope.
         */
        var callState = _callState
                .debounce(500) // 防抖动 500ms
                .distinctUntilChanged()
                .stateIn(AccessibilityState.scope, SharingStarted.Eagerly, CallState.IDLE)
        /**
         * Only compared against zero, so its exact count does not matter.
         */
        private var receivers = 0
    }

    /**
     * Android makes a new receiver object for every broadcast; only the first one starts the
     * collector, so each state change is announced once.
     */
    init {
        // The post-increment makes only the instance that sees 0 launch. A StateFlow never
        // completes, so this collection runs for as long as AccessibilityState.scope lives.
        if (receivers++ == 0) AccessibilityState.scope.launchTry {
            callState.collect { state ->
                when (state) {
                    CallState.RINGING -> {
                        // The fixed greeting and a space always come first; caller details are
                        // added only when a record is found.
                        val content = StringBuilder()
                        content.append("来电话了")
                        content.append(" ")

                        // With no stored record for incomingPackage, only the greeting is spoken.
                        val notificationRecord = appDb.notificationRecordDao().getLastIncomingNotification(incomingPackage)
                        notificationRecord?.let { notificationRecord ->

                            if (notificationRecord.packageName == vivoIncomingPackage && RomUtils.isVivo()) {
                                loge("vivo 手机来电未接")
                            } else {
                                // A setting of 0 means 10 repeats; with 3, the caller text is
                                // appended three times, each time followed by a space.
                                var repeatCount = SharedStateHolder.state.value.reportNumberConfig.incomingCallTimesOption
                                if (repeatCount == 0) {
                                    repeatCount = 10
                                }

                                repeat(repeatCount) {
                                    if (SharedStateHolder.state.value.reportNumberConfig.enableReportPhoneNumberName) {
                                        // 只报名字: only the title (the caller's name) is spoken.
                                        content.append(notificationRecord.title)
                                        content.append(" ")
                                    } else {
                                        // The title and the number are joined with no separator
                                        // between them.
                                        content.append(notificationRecord.title)
                                        content.append(notificationRecord.content)
                                        content.append(" ")
                                    }
                                }
                            }
                        }

                        val mRingerVolumeStream = AudioManager.STREAM_RING
                        // Integer arithmetic: a volume of 5 with a maximum of 7 gives 500 / 7 =
                        // 71.
                        originalVolume = audioManager.audioManager.getStreamVolume(mRingerVolumeStream) * 100 / audioManager.audioManager.getStreamMaxVolume(mRingerVolumeStream)

                        TTS.instance.speak(SpeakBean(content.toString()))
                        // Each callback reads enableFlash again when it runs, so a setting change
                        // during speech affects whether flashing starts or stops.
                        TTS.instance.setSpeakStateListener(object : TTS.SpeakStateListener {
                            override fun onStart() {
                                if (SharedStateHolder.state.value.reportNumberConfig.enableFlash) {
                                    val instance = FlashLightUtil.getInstance()
                                    instance.init(AccessibilityState.app!!)
                                    instance.startFlashing()
                                }
                            }

                            override fun onDone() {
                                setVolume()
                                if (SharedStateHolder.state.value.reportNumberConfig.enableFlash) {
                                    // stopFlashingOn is posted as a Runnable to the main looper
                                    // rather than run inside the callback.
                                    android.os.Handler(android.os.Looper.getMainLooper()).post(FlashLightUtil.getInstance().stopFlashingOn)
                                }
                            }

                        })
                    }

                    CallState.OFFHOOK -> {
                        Log.d("CallState", "OFFHOOK")
                        // Answering a call cuts off an announcement that is still playing.
                        TTS.instance.stop()
                        setVolume()
                    }

                    CallState.IDLE -> {
                        Log.d("CallState", "IDLE")
                        TTS.instance.stop()
                        setVolume()
                    }
                }
            }
        }
    }

}
