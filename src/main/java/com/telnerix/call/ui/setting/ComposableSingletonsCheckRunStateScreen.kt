/*
 * Provides fixed composable lambdas for a run-state check screen: a title, a back-arrow icon and a
 * row-scoped label. All three show hard-coded literals instead of resources, so they stay the same
 * in every locale.
 */
package com.telnerix.call.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsCheckRunStateScreen {

    internal val titleText: @Composable () -> Unit = {
        Text("运行自检")
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }

    internal val testNotificationText: @Composable RowScope.() -> Unit = {
        Text("测试通知播报")
    }
}
