package com.telnerix.call.ui.invite

import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.g0_2
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import com.telnerix.call.model.UserCommission

class InviteScreenItemContent(
    private val items: List<UserCommission>,
    private val showSubUserDialogDelegate: g0_2<UserCommission?>,
) : Function4<b_2, Int, j, Int, Unit> {

    override fun invoke(p1: b_2, p2: Int, p3: j, p4: Int) {
        val composer = p3 as n_2
        // Bits 0x6 of p4 carry the mark for p1; 4 or 2 is filled in only when neither bit is
        // already set.
        val temporary = if (p4 and 6 == 0) {
            p4 or if (composer.f(p1)) 4 else 2
        } else p4

        // Bits 0x30 work the same way for p2, with 32 or 16.
        val bitfield = if (temporary and 0x30 == 0) {
            temporary or if (composer.d(p2)) 32 else 16
        } else temporary

        // Skips to K() only when bits 0x93 equal exactly 146 (0x80 | 0x10 | 0x02) and composer.x()
        // is true.
        if (bitfield and 0x93 != 146 || !composer.x()) {
            // p2 must be a valid index into items, or this throws.
            val currentItem = items[p2]
            composer.Q(755682569)
            composer.Q(1132758069)
            val changed = composer.h(currentItem)
            // Remembered click action, recreated when the item changes
            var onViewUser = composer.G()
            if (changed || onViewUser === i.a) {
                onViewUser = ShowSubUserDialogAction(currentItem, showSubUserDialogDelegate)
                composer.a0(onViewUser)
            }
            val function = onViewUser as () -> Unit
            composer.p(false)
            UserCommissionItem(currentItem, function, false, composer, 0, 4)
            composer.p(false)
        } else composer.K()
    }
}
