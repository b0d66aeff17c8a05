/*
 * Closed set of audio output choices, each pairing a display label with an AudioManager stream
 * constant, so the Int value is a stream type rather than an index.
 */
package com.telnerix.call.utils

import android.media.AudioManager

/**
 * 音频输出类型
 */
sealed class AudioTypeOption : Option<Int> {

    /**
     * 通话
     */
    data object Call : AudioTypeOption() {
        override val value: Int = AudioManager.STREAM_VOICE_CALL
        override val label: String = "通话"
    }

    /**
     * 铃声(外放)
     */
    data object Ring : AudioTypeOption() {
        override val value: Int = AudioManager.STREAM_RING
        override val label: String = "铃声(外放)"
    }

    /**
     * 媒体
     */
    data object Media : AudioTypeOption() {
        override val value: Int = AudioManager.STREAM_MUSIC
        override val label: String = "媒体"
    }

    /**
     * 闹钟(外放)
     */
    data object Alarm : AudioTypeOption() {
        override val value: Int = AudioManager.STREAM_ALARM
        override val label: String = "闹钟(外放)"
    }

    /**
     * 通知
     */
    data object Notification : AudioTypeOption() {
        override val value: Int = AudioManager.STREAM_NOTIFICATION
        override val label: String = "通知"
    }

    /**
     * The array order differs from the declaration order: Notification comes first, then Call,
     * Ring, Media and Alarm. The array is created once, on first access.
     */
    companion object {

        /**
         * 所有子项
         */
        val allSubObject by lazy { arrayOf<AudioTypeOption>(Notification, Call, Ring, Media, Alarm) }
    }
}
