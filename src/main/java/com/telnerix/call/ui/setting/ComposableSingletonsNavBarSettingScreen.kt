/*
 * Keeps three fixed composable lambdas for a nav bar setting screen. lambda_1 is a title, lambda_2
 * is a back arrow and lambda_3 is a check-mark icon. All of their text is literal, not read from
 * resources.
 */
package com.telnerix.call.ui.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsNavBarSettingScreen {

    internal val lambda_1: @Composable () -> Unit = {
        Text("底部导航栏设置")
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(Icons.Filled.Check, contentDescription = "保存")
    }
}
