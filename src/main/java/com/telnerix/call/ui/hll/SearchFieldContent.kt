package com.telnerix.call.ui.hll

import androidx.compose.material3.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.i

/**
 * Lazy list item that is selected while the search query is empty. Clicking it clears the query.
 */
class SearchFieldContent(
    private val uiState: ReportHistoryUiState,
    private val onUpdateSearchQuery: (String) -> Unit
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
            // Selected only when the query is exactly empty. Any keyword or the whitelist marker
            // deselects it.
            val value = uiState.searchQuery.isEmpty()
            composerImpl.Q(2140548439)
            val changed = composerImpl.f(onUpdateSearchQuery)
            // Click callback is remembered for as long as the callback stays the same
            var onClick = composerImpl.G()
            if (changed || onClick === i.a) {
                // Clearing to "" also makes this item's selected state true on the next
                // composition.
                onClick = { onUpdateSearchQuery("") }
                composerImpl.a0(onClick)
            }
            composerImpl.p(false)
            u_2.a(
                value,
                onClick as () -> Unit,
                HLLHomeScreenSingletons.`getLambda_3$app_release`(),
                null, false, null, null, null, null, null, null, null,
                composerImpl, 384, 0, 4088
            )
        } else {
            composerImpl.K()
        }
    }
}
