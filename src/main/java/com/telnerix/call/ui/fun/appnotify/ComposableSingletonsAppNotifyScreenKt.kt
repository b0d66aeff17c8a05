package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import backarrow.BackArrowIcon
import com.telnerix.call.R
import deleteicon.DeleteIcon

/**
 * Each val is created once, when the object first loads, and is then reused. lambda_2 takes its
 * description from R.string.back, while the other labels are fixed text.
 */
object `ComposableSingletons$AppNotifyScreenKt` {

    // 标题
    internal val lambda_1: @Composable () -> Unit = {
        Text("通知播报")
    }

    // 返回按钮图标
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = BackArrowIcon.get(),
            contentDescription = stringResource(R.string.back)
        )
    }

    // 添加图标
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            io.ktor.util.pipeline.j.n(),
            "添加"
        )
    }

    // 删除图标
    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            imageVector = DeleteIcon.get(),
            contentDescription = "删除",
            tint = y_2.a.current.s
        )
    }

}
