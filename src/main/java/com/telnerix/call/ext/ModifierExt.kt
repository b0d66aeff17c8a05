/*
 * Modifier helpers for Compose. One is a click modifier whose ripple can be switched off. The
 * other is a touch handler that runs a callback when a finger lifts while the controls are hidden.
 */
package com.telnerix.call.ext

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role

/**
 * 通用修饰符 - 带涟漪效果的可点击修饰符
 */
fun Modifier.clickable(
    enabled: Boolean = true,
    showRipple: Boolean = true, // 是否显示涟漪
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = composed {
    // Remembering the source keeps one interaction source across recompositions, so pressed state
    // is not reset.
    val interactionSource = remember { MutableInteractionSource() }

    this.clickable(
        interactionSource = interactionSource,
        indication = if (showRipple) LocalIndication.current else null, // 根据参数决定是否显示涟漪
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
    )
}

// 处理点击事件以控制控件可见性
fun Modifier.handleVisibilityTouch(
    controlsVisible: Boolean,
    onVisibilityChange: () -> Unit
): Modifier = this.pointerInput(controlsVisible) {
    awaitPointerEventScope {
        while (true) {
            // pointerInput is keyed on controlsVisible, so the block restarts whenever it changes;
            // once the controls are visible the loop ends and nothing is observed.
            if (controlsVisible) {
                // 如果控件已经可见，不处理后续事件
                break
            }
            // The Initial pass sees events before child elements, and nothing is consumed, so
            // children still receive the touch.
            val event = awaitPointerEvent(PointerEventPass.Initial)

            // 当控件隐藏时，只监听点击事件用于显示控件
            event.changes.forEach {
                // The callback fires for each released pointer change, so one event with several
                // lifted pointers calls it several times.
                if (it.pressed.not()) {
                    onVisibilityChange()
                }
            }
        }
    }
}
