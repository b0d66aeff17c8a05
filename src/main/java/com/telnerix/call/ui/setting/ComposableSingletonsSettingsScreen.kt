/*
 * Holds five fixed composable lambdas. lambda_1 draws nothing, lambda_5 is plain text, and
 * lambda_2 through lambda_4 are literal labels with a RowScope receiver.
 */
package com.telnerix.call.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsSettingsScreen {

    /**
     * Renders nothing, for slots that need a composable but should stay empty.
     */
    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("同步")
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text("退出登录")
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text("不同步")
    }

    internal val lambda_5: @Composable () -> Unit = {
        Text("数据同步")
    }
}
