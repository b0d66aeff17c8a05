package com.telnerix.call.ui.hll

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class TouchDetectionLambda(
    private val onTouchDetected: () -> Unit
) {
    /**
     * Both gesture callbacks report the same touch, so callers cannot tell which gesture fired.
     */
    suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        // Any press or tap on the content counts as a touch
        pointerInputScope.detectTapGestures(
            onPress = { onTouchDetected() },
            onTap = { onTouchDetected() }
        )
    }
}
