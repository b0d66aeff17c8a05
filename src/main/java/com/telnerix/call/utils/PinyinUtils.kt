/*
 * Keeps a thread-safe cache that maps single characters to strings.
 */
package com.telnerix.call.utils

import java.util.concurrent.ConcurrentHashMap

object PinyinUtils {

    private val pinyinCache = ConcurrentHashMap<Char, String>()
}
