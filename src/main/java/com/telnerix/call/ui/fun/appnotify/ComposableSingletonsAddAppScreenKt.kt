package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search

/**
 * 单例组合项容器
 */
object `ComposableSingletons$AddAppScreenKt` {

    /**
     * Fixed text with no state, so this one shared instance serves every use.
     */
    internal val searchPlaceholder: @Composable () -> Unit = {
        Text("搜索应用")
    }

    // 搜索图标
    internal val searchIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Search, contentDescription = "搜索")
    }

    // 返回图标
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }

    /**
     * Kept as a separate val so screenSurface passes this same instance to Surface instead of creating
     * a new lambda.
     */
    internal val screen: @Composable () -> Unit = {
        AddAppScreen()
    }

    // 在 Surface 中显示 AddAppScreen
    internal val screenSurface: @Composable () -> Unit = {
        Surface(
            content = screen
        )
    }
}
