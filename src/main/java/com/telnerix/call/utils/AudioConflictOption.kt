/*
 * Closed set of ways to handle an audio conflict, each pairing a fixed Int value (0, 1 or 2) with
 * a display label; allSubObject lists them in that order and is built once, on first access.
 */
package com.telnerix.call.utils

/**
 * 音频冲突处理策略
 */
sealed class AudioConflictOption : Option<Int> {

    /**
     * 不用处理
     */
    data object None : AudioConflictOption() {
        override val value: Int = 0
        override val label: String = "不处理"
    }

    /**
     * 暂停处理
     */
    data object Pause : AudioConflictOption() {
        override val value: Int = 1
        override val label: String = "暂停"
    }

    /**
     * 声音减小
     */
    data object Reduce : AudioConflictOption() {
        override val value: Int = 2
        override val label: String = "声音减小"
    }

    companion object {

        /**
         * 所有子项
         */
        val allSubObject by lazy { arrayOf<AudioConflictOption>(None, Pause, Reduce) }
    }
}
