package com.telnerix.call.ext

/**
 * @param tag 标签
 */
fun String.loge(tag: String = "call_log_debug") {
    // 当前不输出任何日志
}
