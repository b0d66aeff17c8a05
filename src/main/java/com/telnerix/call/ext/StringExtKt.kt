/*
 * Cleans text before it is spoken. `getString` resolves app resources and returns "" on any
 * exception. `prepareForTTS` runs an optional URL swap through `filterURLs`, then turns line
 * breaks, dashes, arrows and ellipses into "到。" pauses. It then strips bracketed text and ends the
 * result with a full stop. `prepareForTitleTTS` only strips the brackets.
 */
package com.telnerix.call.ext

import com.telnerix.call.AccessibilityState
import com.telnerix.call.store.SharedStateHolder

fun filterURLs(input: String): String {
    // Matches a scheme plus "//" or "\\" and the run of URL characters after it. Each match is
    // replaced by the current `settings.skipUrlTips` value, read fresh for every match.
    return input.replace("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)".toRegex()) {
        val url = it.value
        val settings =
            SharedStateHolder.state.value.reportSettingConfig
        settings.skipUrlTips
    }
}

fun getString(id: Int): String {
    try {
        // Any lookup failure, such as an unknown id, yields "" rather than throwing.
        return AccessibilityState.app.getString(id)
    } catch (e: java.lang.Exception) {
        return ""
    }
}

/**
 * Longer dash runs are replaced before shorter ones, so "——" becomes one "到。" rather than two.
 * Brackets are stripped after newlines become "。", so the non-greedy match can also drop a span
 * that covered several lines.
 */
fun String.prepareForTTS(): String {
    var text = this

    val settings =
        SharedStateHolder.state.value.reportSettingConfig
    // URL filtering runs first, so a link's '-' is not rewritten before it is matched.
    if (settings.enableFilterUrl) {
        text = filterURLs(text)
    }

    // 替换特殊标点为停顿词
    text = text
        .replace("\n", "。")
        .replace("————", "到。")
        .replace("——", "到。")
        .replace("---", "到。")
        .replace("—", "到。")
        .replace("➡️", "到。")
        .replace("➡", "到。")
        .replace("-", "到。")
        .replace("→", "到。")
        .replace("……", "到。")
        .replace("…", "到。")

    // 移除方括号及其中内容
    text = text.replace(Regex("\\[.*?\\]"), "")

    // 添加句尾停顿符
    text = if (!text.endsWith("。") &&
        !text.endsWith("！") && !text.endsWith("？")
    ) {
        // An empty input becomes "。". Because this check runs after bracket removal, "好[x]" ends
        // in 好 and gets "。" appended.
        text + "。"
    } else {
        text
    }

    return  text
}

/**
 * Only removes non-greedy bracketed spans, for example "[a]x[b]" becomes "x". Unlike
 * `prepareForTTS`, it adds no end punctuation.
 */
fun String.prepareForTitleTTS(): String {
    var text = this

    // 移除方括号及其中内容
    text = text.replace(Regex("\\[.*?\\]"), "")

    return text
}
