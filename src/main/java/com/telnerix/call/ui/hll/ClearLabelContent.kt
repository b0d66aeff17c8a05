package com.telnerix.call.ui.hll

import androidx.compose.material3.b1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/**
 * Label text depends only on isLocation: "clear messages" in location mode, otherwise "clear cargo
 * sources".
 */
class ClearLabelContent(private val isLocation: Boolean) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        if (!((i and 3) == 2 && (composer as ComposerImpl).x())) {
            b1_2.b(
                if (isLocation) "清空消息" else "清空货源",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        } else {
            (composer as ComposerImpl).K()
        }
    }
}
