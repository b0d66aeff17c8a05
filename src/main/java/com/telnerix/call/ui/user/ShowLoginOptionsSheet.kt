package com.telnerix.call.ui.user

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * 关闭登录选项底部 Sheet 并导航的挂起函数。
 *
 * 执行顺序：
 * 1. 等待底部 Sheet 状态的挂起操作完成
 * 2. 将选项 Sheet 标记为不显示
 * 3. 导航到指定路由
 *
 * @param sheetState 底部 Sheet 的状态
 * @param navController 用于导航的控制器
 * @param route 目标路由
 * @param showOptionsSheet 控制选项 Sheet 是否显示的状态
 */
internal suspend fun closeOptionsSheetAndNavigate(
    sheetState: SheetState,
    navController: NavController,
    route: String,
    showOptionsSheet: MutableState<Boolean>,
) {
    // 等待 Sheet 的动画操作完成
    sheetState.hide()

    // 然后关闭选项 Sheet，再进行导航
    showOptionsSheet.value = false

    // Navigation runs only after the suspending sheet call returns and the flag is cleared, so the
    // new route never opens under a visible options sheet.
    navController.navigate(route)
}
