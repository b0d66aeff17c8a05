package com.telnerix.call.ui.hll

import androidx.compose.material3.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.i

/**
 * Lazy list item that is selected only while the query equals the WHITELIST_FILTER marker.
 * Clicking it defers to onQueryWhiteList instead of setting the query here.
 */
class WhiteListItemContent(
    private val uiState: ReportHistoryUiState,
    private val onQueryWhiteList: () -> Unit
) : Function3<androidx.compose.foundation.lazy.b_2, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        contentType: androidx.compose.foundation.lazy.b_2,
        composer: Composer,
        slotIndex: Int
    ) {
        val composerImpl = composer as ComposerImpl
        // Skip the item when its inputs are unchanged and the composer allows skipping
        if (slotIndex and 0x11 != 16 || !composerImpl.x()) {
            // Exact, case-sensitive match. An empty or any other query leaves it unselected.
            val value = uiState.searchQuery == "WHITELIST_FILTER"
            composerImpl.Q(2140563389)
            val changed = composerImpl.f(onQueryWhiteList)
            // Click callback is remembered for as long as the callback stays the same
            var onClick = composerImpl.G()
            if (changed || onClick === i.a) {
                onClick = { onQueryWhiteList() }
                composerImpl.a0(onClick)
            }
            composerImpl.p(false)
            u_2.a(
                value,
                onClick as () -> Unit,
                HLLHomeScreenSingletons.`getLambda_4$app_release`(),
                null, false, null, null, null, null, null, null, null,
                composerImpl, 384, 0, 4088
            )
        } else {
            composerImpl.K()
        }
    }
}
