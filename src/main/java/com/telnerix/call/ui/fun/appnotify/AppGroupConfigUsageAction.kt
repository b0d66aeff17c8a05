/*
 * Renders the top bar help button and, through the companion, shows a usage dialog that explains
 * the group name, the allowed time slots and the selected apps. The button's handler is
 * AppNavigationSupplier built from mainActivity and 1.
 */
package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telnerix.call.appScope
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.`fun`.appnotify.`ComposableSingletons$AppGroupConfigScreenKt` as Labels
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.utils.launchTry

/**
 * 应用分组配置页 TopBar 右侧说明按钮，点击后弹出使用说明对话框。
 *
 * 点击回调以 mainActivity 为键缓存。
 */
internal class AppGroupConfigUsageAction(
    private val mainActivity: MainActivity,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Cached per mainActivity, so recomposition reuses the same handler instead of allocating
        // a new one.
        val onClick: () -> Unit = remember(mainActivity) {
            AppNavigationSupplier(mainActivity, 1)
        }
        IconButton(
            onClick = onClick,
            content = Labels.usageInfoIcon,
        )
    }

    companion object {
        @JvmStatic
        fun showUsageDialog(
            mainActivity: MainActivity,
        ) {
            // launchTry on appScope runs the dialog in a coroutine that is not bound to this
            // composable's lifetime.
            appScope.launchTry {
                mainActivity.mainVm.dialogFlow.waitResult(
                    "使用说明",
                    "1. 组合名称：给当前限制组起一个名字，方便区分\n2. 可用时段：设置应用组可以播报的时间段\n3. 已选应用：添加需要限制的应用,可选择一个或者多个\n",
                    "知道了",
                    "",
                )
            }
        }
    }
}
