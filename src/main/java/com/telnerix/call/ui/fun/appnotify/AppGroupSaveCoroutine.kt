/*
 * Saves the edited app group, then leaves the config screen. Each State is read once, when the
 * coroutine reaches the save call, so edits made after that point are not part of this save.
 */
package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.telnerix.call.db.model.TimeRange

/**
 * 应用分组配置页 TopBar 保存按钮触发的协程体：
 * 提交当前分组配置后返回上一页。
 */
internal class AppGroupSaveCoroutine(
    private val viewModel: AppGroupConfigViewModel,
    private val groupId: String,
    private val navController: NavController,
    private val groupName: State<String>,
    private val appPackageNames: State<List<String>>,
    private val timeRanges: State<List<TimeRange>>,
) {
    /**
     * Because this is a suspend function, it can only be called from a coroutine or another
     * suspend function.
     */
    suspend operator fun invoke() {
        viewModel.addOrUpdateLimitGroup(
            groupId,
            groupName.value,
            appPackageNames.value,
            timeRanges.value,
        )
        // Runs only after addOrUpdateLimitGroup returns; if that throws, popBackStack() is skipped.
        navController.popBackStack()
    }
}
