package com.telnerix.call.ui.hll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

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
        // Kinds 0 (消息) and 1 (货源) take the same scroll snapshot.
        return when (kind) {
            0 -> createScrollSnapshot(obj3 as LazyListState, obj2 as Ref.IntRef, obj as Ref.IntRef)
            1 -> createScrollSnapshot(obj3 as LazyListState, obj2 as Ref.IntRef, obj as Ref.IntRef)
            else -> @Suppress("UNCHECKED_CAST") (obj3 as InviteViewModel).inviteLink(obj2 as MainActivity) {
                // 点击后生成二维码并显示
                (obj as MutableState<Boolean>).value = true
            }
        }
    }
}
