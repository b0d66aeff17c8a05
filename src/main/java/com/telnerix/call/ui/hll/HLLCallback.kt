package com.telnerix.call.ui.hll

import androidx.compose.foundation.lazy.q_2
import androidx.compose.runtime.g0_2

import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.invite.InviteViewModel

import kotlin.jvm.internal.Ref

/**
 * Shared callback whose action is chosen by [kind]; the three stored objects are the
 * arguments handed to the selected screen action.
 */
class HLLCallback(
    private val target: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val obj = secondArg
        val obj2 = firstArg
        val obj3 = target
        // Any kind other than 0 or 1 runs the invite request; each branch casts target, firstArg
        // and secondArg in that order, so mismatched argument types throw ClassCastException.
        return when (kind) {
            0 -> HLLGroupScreenScroll.createScrollSnapshot(obj3 as q_2, obj2 as Ref.IntRef, obj as Ref.IntRef)
            1 -> HLLHomeScreenScroll.scrollInfo(obj3 as q_2, obj2 as Ref.IntRef, obj as Ref.IntRef)
            else -> HLLInviteScreenRequest.requestInviteLink(obj3 as InviteViewModel, obj2 as MainActivity, obj as g0_2)
        }
    }
}
