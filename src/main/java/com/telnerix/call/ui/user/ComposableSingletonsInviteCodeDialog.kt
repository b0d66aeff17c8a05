/*
 * Keeps the invite-code dialog's prompt and its two button labels as composable lambdas built once
 * in one object, so each read yields the same instance.
 */
package com.telnerix.call.ui.user

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsInviteCodeDialog {
    val lambda1: @Composable () -> Unit = {
        Text("请输入邀请码(选填)")
    }

    /**
     * The RowScope receiver lets these labels fill row-content slots, such as the cancel and claim
     * button bodies.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text("放弃")
    }

    val lambda3: @Composable RowScope.() -> Unit = {
        Text("领取")
    }
}
