/*
 * Holds two fixed composable lambdas for the invite code input card: a field label and the submit
 * button's content.
 */
package com.telnerix.call.ui.invite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * lambda_2 needs a RowScope receiver, so it fits only Row-scoped slots such as button content,
 * while lambda_1 fits any plain composable slot.
 */
object ComposableSingletonsInviteCodeInputCardKt {
    // =============================================
    // InviteCodeInputCard 相关可组合项
    // =============================================
    
    /**
     * 邀请码输入卡片输入框标签
     */
    val lambda_1: @Composable () -> Unit = {
        Text("请输入邀请码")
    }

    /**
     * 邀请码输入卡片提交按钮
     */
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text("提交")
    }
}
