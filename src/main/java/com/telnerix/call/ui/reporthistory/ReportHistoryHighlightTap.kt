/*
 * Dials a phone number when a tap lands inside one of the highlighted number ranges of laid-out
 * text. highlightTap passes every tap from detectTapGestures to ReportHistoryHighlightLambda.
 * dialPhoneMatch turns the tap position into a character offset through the current layout, then
 * takes the first range that holds that offset.
 */
package com.telnerix.call.ui.reporthistory

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult
import com.telnerix.call.model.userFlow
import com.telnerix.call.utils.AnalyticsUtils
import com.telnerix.call.utils.toast

/**
 * 点击命中文本中的电话号码区间时拨号；非会员先提示开通会员。
 */
suspend fun PointerInputScope.highlightTap(
    layoutResult: MutableState<TextLayoutResult?>,
    phoneMatches: List<IntRange>,
    context: Context,
    text: String
) {
    detectTapGestures(onTap = ReportHistoryHighlightLambda(layoutResult, phoneMatches, context, text))
}

/**
 * One tap at [offset]; ReportHistoryHighlightLambda(layoutResult, phoneMatches, context, text)
 * calls it (boxed [offset], hence the Java-callable form).
 */
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
fun dialPhoneMatch(
    layoutResult: MutableState<TextLayoutResult?>,
    phoneMatches: List<IntRange>,
    context: Context,
    text: String,
    offset: Offset,
) {
        // Until the text has been laid out the state holds null, and the tap is dropped.
        val layout = layoutResult.value ?: return
        val charOffset = layout.multiParagraph.getOffsetForPosition(offset)
        val matched = phoneMatches.firstOrNull { charOffset in it }
        // IntRange is inclusive, so 3..12 yields the ten characters at indices 3 through 12.
        val phoneNumber = matched?.let { text.substring(it) }
        // Membership is checked before the match, so a non-member is prompted on any tap, even one
        // outside every number.
        if (!userFlow.value.isAnyVip()) {
            toast("请先开通会员")
        } else if (phoneNumber != null) {
           AnalyticsUtils.trackDial(phoneNumber)
            val intent = android.content.Intent(android.content.Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNumber")
            context.startActivity(intent)
        }
}
