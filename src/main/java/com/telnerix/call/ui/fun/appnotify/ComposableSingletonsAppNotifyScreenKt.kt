package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import com.telnerix.call.R

/**
 * Each val is created once, when the object first loads, and is then reused. backIcon takes its
 * description from R.string.back, while the other labels are fixed text.
 */
object `ComposableSingletons$AppNotifyScreenKt` {

    // 标题
    internal val titleText: @Composable () -> Unit = {
        Text("通知播报")
    }

    // 返回按钮图标
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back)
        )
    }

    // 添加图标
    internal val addIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Add,
            "添加"
        )
    }

    // 删除图标
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = "删除",
            tint = MaterialTheme.colorScheme.primary
        )
    }

}
