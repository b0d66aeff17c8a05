package com.telnerix.call.ui.`fun`.appnotify

import androidx.camera.core.impl.I_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Y_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.unit.sp
import backarrow.BackArrowIcon
import deleteicon.DeleteIcon
import infoicon.InfoIconCache

/**
 * Each val is created once, when the object first loads, and is then reused.
 */
object `ComposableSingletons$AppGroupConfigScreenKt` {

    internal val lambda_1: @Composable () -> Unit = {
        Text("播报")
    }

    // 返回图标
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = BackArrowIcon.get(),
            contentDescription = "返回"
        )
    }

    // 信息图标
    internal val lambda_3: @Composable () -> Unit = {
        // 首次使用时构建 Outlined.Info 图标并缓存
        var icon = InfoIconCache.icon

        if (icon == null) {
            // Runs only while InfoIconCache.icon is null. Once the icon is set, later compositions
            // reuse it instead of rebuilding the path.
            val builder = e_2("Outlined.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Y_2(androidx.compose.ui.graphics.w_2.b)
            val pathBuilder = I_2(5)
            pathBuilder.l(11.0f, 7.0f)
            pathBuilder.i(2.0f)
            pathBuilder.q(2.0f)
            pathBuilder.i(-2.0f)
            pathBuilder.c()
            pathBuilder.l(11.0f, 11.0f)
            pathBuilder.i(2.0f)
            pathBuilder.q(6.0f)
            pathBuilder.i(-2.0f)
            pathBuilder.c()
            pathBuilder.l(12.0f, 2.0f)
            pathBuilder.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            pathBuilder.n(4.48f, 10.0f, 10.0f, 10.0f)
            pathBuilder.n(10.0f, -4.48f, 10.0f, -10.0f)
            pathBuilder.m(17.52f, 2.0f, 12.0f, 2.0f)
            pathBuilder.c()
            pathBuilder.l(12.0f, 20.0f)
            pathBuilder.f(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
            pathBuilder.n(3.59f, -8.0f, 8.0f, -8.0f)
            pathBuilder.n(8.0f, 3.59f, 8.0f, 8.0f)
            pathBuilder.n(-3.59f, 8.0f, -8.0f, 8.0f)
            pathBuilder.c()
            e_2.a(builder, pathBuilder.a, fill)
            icon = builder.b()
            // The cache is written only after builder.b() returns, so a non-null
            // InfoIconCache.icon is always the finished icon.
            InfoIconCache.icon = icon
        }

        Icon(
            imageVector = icon,
            contentDescription = "使用说明"
        )
    }


    /**
     * The RowScope receiver means this can only be invoked as content of a Row-based slot.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = "保存配置",
            modifier = b_2.s(Modifier, 0.0f, 4, 1)
        )
    }

    internal val lambda_5: @Composable () -> Unit = {
        Text("请输入组合名称，如：工作应用")
    }

    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text("选择应用", fontSize = 12.sp)
    }

    /**
     * The tint is read from y_2.a.current during composition, so it follows that value when it
     * changes. The 24 size is fixed.
     */
    internal val lambda_7: @Composable () -> Unit = {
        Icon(
            imageVector = DeleteIcon.get(),
            contentDescription = "删除",
            modifier = l0_2.k(
                Modifier,
                24
            ),
            tint = y_2.a.current.s
        )
    }

    /**
     * The text colour is a fixed w_2.f value, not read from y_2.a like the delete icon's tint.
     */
    internal val lambda_8: @Composable RowScope.() -> Unit = {
        Text(
            text = "确定",
            color = androidx.compose.ui.graphics.w_2.f
        )
    }

    internal val lambda_9: @Composable () -> Unit = {
        Text("提示")
    }

    internal val lambda_10: @Composable () -> Unit = {
        AppGroupConfigScreen()
    }

    /**
     * Passes the shared lambda_10 instance as Surface content.
     */
    internal val lambda_11: @Composable () -> Unit = {
        Surface(
            content = lambda_10
        )
    }

}
