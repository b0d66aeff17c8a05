package com.telnerix.call.ext

/**
 * @param tag 标签
 */
fun String.loge(tag: String = "call_log_debug") {
    // 当前不输出任何日志
}

// Same JVM signature as the extension above, hence its own JVM name.
@JvmName("logeMessage")
fun loge(msg: String, tag: String = "call_log_debug") = msg.loge(tag)
