package com.telnerix.call.ui.hll

import androidx.compose.foundation.gestures.T_2
import androidx.compose.ui.input.pointer.r_2

class TouchDetectionLambda(
    private val onTouchDetected: () -> Unit
) {
    /**
     * Both gesture callbacks report the same touch, so callers cannot tell which gesture fired.
     */
    suspend operator fun invoke(pointerInputScope: r_2) {
        // Any press or tap on the content counts as a touch
        T_2.f(
            pointerInputScope,
            null,
            { onTouchDetected() },
            { onTouchDetected() },
            3
        )
    }
}
