/*
 * Holds the time dialog's fixed labels as lambdas created once; the two button labels take a
 * RowScope receiver and the title does not.
 */
package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$TimeSettingDialogKt` {

    // 确定按钮
    internal val confirmText: @Composable RowScope.() -> Unit = {
        Text("确定")
    }

    // 取消按钮
    internal val cancelText: @Composable RowScope.() -> Unit = {
        Text("取消")
    }

    /**
     * Has no receiver, so it fits any composable slot.
     */
    internal val titleText: @Composable () -> Unit = {
        Text("选择时间")
    }
}
