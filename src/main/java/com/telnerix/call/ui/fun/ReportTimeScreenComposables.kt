/*
 * Groups six fixed composable lambdas, five showing Chinese text and one a back-arrow icon. Three
 * take a RowScope receiver and fit button content slots; the other three have no receiver.
 */
package com.telnerix.call.ui.`fun`

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Kotlin initializes these properties once along with the object, so every reader gets the same
 * lambda instance rather than a new one.
 */
object ReportTimeScreenComposables {
    // Content of the confirm TextButton
    val lambda1: @Composable RowScope.() -> Unit = {
        Text("确定")
    }
    // Content of the dismiss TextButton
    val lambda2: @Composable RowScope.() -> Unit = {
        Text("取消")
    }
    /**
     * Unlike the RowScope lambdas above, this one and the next two have no receiver, so they fit
     * plain composable slots.
     */
    val lambda3: @Composable () -> Unit = {
        Text("选择报时间间隔")
    }
    val lambda4: @Composable () -> Unit = {
        Text("报时")
    }
    /**
     * The second string is the icon's content description, which accessibility services announce
     * instead of the bare arrow.
     */
    val lambda5: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }
    // Content of the test Button
    val lambda6: @Composable RowScope.() -> Unit = {
        Text("测试播报时间")
    }

}
