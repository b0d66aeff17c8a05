/*
 * Keeps the labels and icons of the group configuration screen as vals of one object, so each
 * lambda is created once, when the object loads, and the same instance is reused on every use.
 * Lambdas typed with a RowScope receiver fit only where row content is expected, while the plain
 * ones fit any composable slot. screenSurface shows screen inside a Surface, with every other
 * Surface setting left at its default.
 */
package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object `ComposableSingletons$AppGroupConfigScreenKt` {

    internal val titleText: @Composable () -> Unit = {
        Text("播报")
    }

    // 返回图标
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回"
        )
    }

    // 信息图标
    internal val usageInfoIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = "使用说明"
        )
    }


    /**
     * The RowScope receiver ties this label to row content, and the 4dp horizontal padding adds
     * space on both sides of the text.
     */
    internal val saveText: @Composable RowScope.() -> Unit = {
        Text(
            text = "保存配置",
            modifier = Modifier.padding(horizontal = 4.dp)
        )
    }

    /**
     * The placeholder is fixed text with an example name and does not come from string resources.
     */
    internal val groupNamePlaceholder: @Composable () -> Unit = {
        Text("请输入组合名称，如：工作应用")
    }

    /**
     * The font size is fixed at 12sp instead of coming from the current text style.
     */
    internal val pickAppsText: @Composable RowScope.() -> Unit = {
        Text("选择应用", fontSize = 12.sp)
    }

    /**
     * The tint is read from MaterialTheme.colorScheme during composition, so it follows that value when it
     * changes. The 24 size is fixed.
     */
    internal val lambda_7: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = "删除",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * The text colour is a fixed Color.White value, not read from the colour scheme like the delete icon's tint.
     */
    internal val confirmText: @Composable RowScope.() -> Unit = {
        Text(
            text = "确定",
            color = Color.White
        )
    }

    internal val hintTitle: @Composable () -> Unit = {
        Text("提示")
    }

    /**
     * Calls AppGroupConfigScreen with no arguments, so every call shows the screen built from the
     * same inputs.
     */
    internal val screen: @Composable () -> Unit = {
        AppGroupConfigScreen()
    }

    /**
     * Passes the shared screen instance as Surface content.
     */
    internal val screenSurface: @Composable () -> Unit = {
        Surface(
            content = screen
        )
    }

}
