/*
 * Draws text in which chosen substrings act as tappable spans, and builds a resend prompt on top
 * of it. buildStyledAnnotatedString copies the plain text into an AnnotatedString, tagging each
 * matched substring with its own text and applying its style. RichTextWithClickableSpans draws
 * that string and keeps the latest layout from onTextLayout. On each new press it maps the press
 * point to a character offset, then to the span whose text equals the annotation there.
 * VerificationCodeResend drives a saveable countdown flag: while it is set, a coroutine rewrites
 * the span label every second, and once it clears, a tap calls onResend and sets the flag again.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.delay

@Composable
fun RichTextWithClickableSpans(
    text: String,
    clickableSpans: List<ClickableSpanItem>,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.labelLarge
) {
    // 1. Generate annotatedString (built-in caching for multiple calls)
    val annotatedString = remember(text, clickableSpans) {
        buildStyledAnnotatedString(text, clickableSpans)
    }

    // 2. Use textLayoutResult to cache the text layout result
    val layoutResult: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }

    // 3. Handle click events
    val innerModifier = Modifier.pointerInput(annotatedString, clickableSpans) {
        // The keys restart this input loop whenever the string or span list changes, so it never
        // reads an old annotatedString or old onClick lambdas.
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent()
                // Only the change from up to down counts, so holding or dragging a pointer fires
                // nothing and each press fires at most once.
                event.changes.forEach { change ->
                    if (change.pressed && !change.previousPressed) {
                        // Use .value to read currently cached TextLayoutResult
                        val currentLayoutResult = layoutResult.value
                        // This stays null until BasicText has laid out once, and a press before
                        // then does nothing.
                        if (currentLayoutResult != null) {
                            // Locate: Obtain character position corresponding to click coordinates
                            val offset = currentLayoutResult.getOffsetForPosition(change.position)
                            // Filter: Only check Annotations covering the clicked offset
                            val annotation: androidx.compose.ui.text.AnnotatedString.Range<String>? =
                                annotatedString.getStringAnnotations(offset, offset).firstOrNull()
                            // Match: Execute click callbacks for corresponding ClickableSpanItem as needed
                            annotation?.let { clickedAnnotation ->
                                // Filter: Match clickableSpans items with same text as clicked annotation
                                clickableSpans.firstOrNull {
                                    // The annotation holds the span's own text, so this finds the
                                    // item it came from; if two items share a text, the first in
                                    // the list handles the click.
                                    it.text == clickedAnnotation.item
                                }?.onClick?.invoke()
                            }
                        }
                    }
                }
            }
        }
    }

    // 4. Render Text (update layoutResult value through onTextLayout)
    BasicText(
        text = annotatedString,
        modifier = modifier.then(innerModifier),
        style = style,
        onTextLayout = { result ->
            layoutResult.value = result
        },
        overflow = TextOverflow.Clip
    )
}

/**
 * 验证码重发组件
 *
 * 首次显示即开始倒计时，倒计时期间点击无效；倒计时结束后点击触发重发并重新开始倒计时。
 *
 * @param text 提示文本，默认："No code? Click to "
 * @param resendText 重发按钮文本，默认："resend"
 * @param onResend 重发回调函数
 */
@Composable
fun VerificationCodeResend(
    text: String = "No code? Click to ",
    resendText: String = "resend",
    onResend: () -> Unit = {},
) {
    // 核心状态：按钮文本、倒计时状态
    var buttonText by rememberSaveable { mutableStateOf(resendText) }
    // This starts true, so the countdown runs on first display; after recreation the effect counts
    // again from 59, because the loop position is not saved.
    var isCountingDown by rememberSaveable { mutableStateOf(true) }

    // Keyed on the flag: clearing it at the end restarts this effect, which returns at once, and
    // setting it in onClick launches a fresh countdown.
    LaunchedEffect(isCountingDown) {
        if (!isCountingDown) return@LaunchedEffect
        // 从59秒倒数到0秒，每秒更新一次按钮文本
        for (remainingSeconds in 59L downTo 0L) {
            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds % 60
            // There are sixty ticks from 59 to 0, one second apart; at 5 remaining, minutes 0 and
            // seconds 5 give "resend (0:05)".
            buttonText = "$resendText ($minutes:${String.format("%02d", seconds)})"
            delay(1000L)
        }

        // 倒计时结束
        isCountingDown = false // 恢复按钮可点击
        // Restoring the plain label changes the span text, so the span list and annotated string
        // are rebuilt with the enabled style.
        buttonText = resendText // 恢复重发文本
    }
    val clickableSpans = listOf(
        ClickableSpanItem(
            text = buttonText + ".", // 点击区域对应文本
            spanStyle = if (isCountingDown) SpanStyle(
                color = Color(0xFFA9A9A9),
                fontWeight = FontWeight.Bold,
            ) else SpanStyle(
                color = Color(0xFF009949),
                fontWeight = FontWeight.Bold,
            ),
            onClick = {
                // 倒计时期间忽略点击
                if (!isCountingDown) {
                    onResend()
                    isCountingDown = true
                }
            }
        )
    )
    // The label goes after the prompt so the builder finds it there; "No code? Click to " plus
    // "resend (0:59)." gives a span from offset 18 to 32.
    val spannedText = text + clickableSpans[0].text
    // 渲染可点击富文本
    RichTextWithClickableSpans(text = spannedText, clickableSpans = clickableSpans)
}

@Preview
@Composable
fun VerificationCodeResendPreview() {
}

/**
 * 构建带有点击区域的富文本
 * @param baseText 源文本（如"点击登录注册"）
 * @param spanItems 需要处理的可点击区域列表
 * @return 包含点击注解和样式的AnnotatedString
 */
fun buildStyledAnnotatedString(
    baseText: String,
    spanItems: List<ClickableSpanItem>
): AnnotatedString {
    // Matches never overlap, because scanning resumes past the last character of each match.
    return buildAnnotatedString {
        // 遍历源文本，按spanItems匹配替换
        var currentIndex = 0
        while (currentIndex < baseText.length) {
            // 找到当前位置开始的匹配项
            val matchItem = spanItems.firstOrNull {
                // Empty texts are skipped because a zero-length match would never advance
                // currentIndex and the loop would not end; list order decides which item wins
                // here.
                it.text.isNotEmpty() && baseText.startsWith(it.text, currentIndex)
            }

            // Each source character is appended once, here or below, so builder offsets equal
            // baseText indexes and the output text equals the input.
            if (matchItem != null) {
                // 记录点击区域开始位置（相对于新builder的偏移）
                val startOffset = this.length
                // 添加点击文本
                append(matchItem.text)
                // 记录点击区域结束位置
                val endOffset = this.length
                // 添加点击注解
                addStringAnnotation(
                    tag = "URL",
                    annotation = matchItem.text,
                    start = startOffset,
                    end = endOffset
                )
                // 应用点击区域样式
                addStyle(
                    style = matchItem.spanStyle,
                    start = startOffset,
                    end = endOffset
                )
                // 移动指针到当前匹配文本的结束位置
                currentIndex += matchItem.text.length
            } else {
                // 非匹配文本，直接添加原字符
                append(baseText[currentIndex])
                currentIndex++
            }
        }
    }
}
