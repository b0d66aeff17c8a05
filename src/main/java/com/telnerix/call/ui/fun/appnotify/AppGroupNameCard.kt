/*
 * Builds the group name section of the config screen, with a title above a single-line text field.
 * The field always shows the current groupName state and sends each edit through
 * AppNotifyStringCallback built from viewModel and 0. The displayed text therefore changes only
 * when that update flows back into groupName.
 */
package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnerix.call.ui.`fun`.appnotify.`ComposableSingletons$AppGroupConfigScreenKt` as Labels

/**
 * "组合名称" 卡片内容：标题与名称输入框。
 */
internal class AppGroupNameCard(
    private val viewModel: AppGroupConfigViewModel,
    private val groupName: State<String>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text(
                text = "组合名称",
                modifier = Modifier.padding(bottom = 8.dp),
                fontSize = 16.sp,
            )
            TextField(
                value = groupName.value,
                onValueChange = remember(viewModel) { AppNotifyStringCallback(viewModel, 0) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = Labels.groupNamePlaceholder,
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                ),
            )
        }
    }
}
