package com.telnerix.call.ui.hll

import androidx.compose.material3.b1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

class KeywordLabelContent(private val keyword: String) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // Same skip rule as the list items, but the low two bits of i are checked against 2.
        if (!((i and 3) == 2 && (composer as ComposerImpl).x())) {
            b1_2.b(
                keyword, null, 0L, A.d_2.p(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3072, 0, 131062
            )
        } else {
            (composer as ComposerImpl).K()
        }
    }
}
