/*
 * Builds the announcement filter page from the shared report settings: four switches, a whitelist
 * and a blacklist of keywords, and the intercept tip with its switch. Every control reads its
 * current value from SharedStateHolder's reportSettingConfig and changes it through
 * FilterViewModel. The only local state is the text being typed into the two keyword fields and
 * the tip field. KeywordInput and TagRow serve both lists, which differ only in the label, add
 * control and remove icon passed to them.
 */
package com.telnerix.call.ui.reportsetting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.common.TextSwitch
import com.telnerix.call.ui.hll.`ComposableSingletons$HLLFilterScreenKt` as HllLabels

/**
 * 播报过滤：关键词白名单、黑名单，只播报最新一条、相同内容只播一次、不播群名、过滤网址和拦截提示。
 * Routes filter and HLLFILTER both show it. Every control writes the shared settings through
 * [FilterViewModel]; the announcer reads them at the next unread record.
 */
@Composable
fun FilterScreen(
    onNavigateBack: () -> Unit,
    viewModel: FilterViewModel = viewModel()
) {
    // Recomposes whenever any part of the shared settings changes, not only the filter config.
    val store by SharedStateHolder.state.collectAsState()
    val config = store.reportSettingConfig
    // 输入框内容：白名单、黑名单关键词和拦截提示语
    val whiteInput = remember { mutableStateOf("") }
    val blackInput = remember { mutableStateOf("") }
    // Seeded once from the stored tip. remember has no key, so a later change to interceptTips
    // from elsewhere does not refresh the field while the screen is shown.
    val tipsInput = remember { mutableStateOf(config.interceptTips) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = filterTitle,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = filterBackIcon) },
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    // checked comes straight from the stored config, so a switch only changes
                    // position when the stored flag changes and the screen recomposes. This one
                    // and the intercept-tip switch get callbacks built from the view model and a
                    // selector number; the other three use method references.
                    TextSwitch(
                        title = "只播报最新一条",
                        checked = config.enableSkipLastMessage,
                        onCheckedChange = FilterViewModelCallbackLambda(viewModel, 0)
                    )
                    TextSwitch(
                        title = "相同内容只播报一次",
                        checked = config.enableSkipSameContent,
                        onCheckedChange = viewModel::setSkipSameContent
                    )
                    TextSwitch(
                        title = "不播报群名称",
                        checked = config.enableSkipGroupName,
                        onCheckedChange = viewModel::setSkipGroupName
                    )
                    TextSwitch(
                        title = "过滤网址",
                        checked = config.enableFilterUrl,
                        onCheckedChange = viewModel::setEnableFilterUrl
                    )
                }
            }

            // 白名单：有关键词时只播报含关键词的通知
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("白名单", style = MaterialTheme.typography.titleMedium)
                    // Shown only in the whitelist card; the blacklist card has no such line.
                    filterWhiteInputTips()
                    // The field edits whiteInput, and the add action is built from the view model
                    // together with that same state holder.
                    KeywordInput(
                        input = whiteInput,
                        onValueChange = FilterGroupStringLambda(whiteInput, 0),
                        onAdd = FilterViewModelActionFunction0(0, viewModel, whiteInput),
                        label = HllLabels.keywordText,
                        addIcon = HllLabels.addWhitelistIcon,
                    )
                    // One chip per stored whitelist keyword; removal goes through a callback built
                    // from the view model, and the trailing icon comes from HllLabels.
                    TagRow(config.whitelist, FilterViewModelCallbackLambda(viewModel, 1), HllLabels.deleteIcon)
                }
            }

            // 黑名单：含关键词的通知不播报，可改为播报拦截提示语
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("黑名单", style = MaterialTheme.typography.titleMedium)
                    // With no label and no addIcon passed, the blacklist field has no label and
                    // KeywordInput falls back to the 添加 button.
                    KeywordInput(
                        input = blackInput,
                        onValueChange = FilterGroupStringLambda(blackInput, 1),
                        onAdd = FilterViewModelActionFunction0(1, viewModel, blackInput),
                    )
                    // Same chip row as the whitelist, but removal uses a different selector and
                    // filterDeleteIcon.
                    TagRow(config.blacklist, FilterViewModelCallbackLambda(viewModel, 2), filterDeleteIcon)
                    TextSwitch(
                        title = "拦截提示",
                        checked = config.enableInterceptTips,
                        onCheckedChange = FilterViewModelCallbackLambda(viewModel, 3)
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Typing changes only tipsInput; nothing is stored until the button next
                        // to the field is pressed.
                        OutlinedTextField(
                            value = tipsInput.value,
                            onValueChange = FilterGroupStringLambda(tipsInput, 2),
                            modifier = Modifier.weight(1f),
                            placeholder = filterTipPlaceholder,
                            singleLine = true,
                        )
                        // The tip is saved only on this press, exactly as typed, including an
                        // empty field.
                        Button(onClick = { viewModel.setInterceptTips(tipsInput.value) }, content = filterAddTipText)
                    }
                }
            }
        }
    }
}

/**
 * A keyword field with its add control: the icon when [addIcon] is given, else the 添加 button.
 */
@Composable
private fun KeywordInput(
    input: MutableState<String>,
    onValueChange: (String) -> Unit,
    onAdd: () -> Unit,
    label: (@Composable () -> Unit)? = null,
    addIcon: (@Composable () -> Unit)? = null,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text field all the row's width that the add control leaves free.
        OutlinedTextField(
            value = input.value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            label = label,
            placeholder = filterKeywordPlaceholder,
            singleLine = true,
        )
        // The choice depends only on whether addIcon was passed: the whitelist passes one and gets
        // an icon, the blacklist passes none and gets a button.
        if (addIcon != null) {
            IconButton(onClick = onAdd, content = addIcon)
        } else {
            Button(onClick = onAdd, content = filterAddKeywordText)
        }
    }
}

/**
 * The stored keywords as chips; a chip's icon removes its keyword.
 */
@Composable
private fun TagRow(tags: List<String>, onRemove: (String) -> Unit, removeIcon: @Composable () -> Unit) {
    // FlowRow wraps chips onto new lines once a line is full, so long lists grow downward inside
    // the scrolling column.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // An empty list draws nothing. Duplicate keywords appear as separate chips, and both pass
        // the same string to onRemove. Removal is bound to the 24.dp box around the trailing icon,
        // not to the chip's own onClick.
        tags.forEach { tag ->
            InputChip(
                selected = false,
                onClick = FilterDefaultSupplier(),
                label = { Text(tag) },
                trailingIcon = {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(onClick = FilterViewModelActionFunction0(2, onRemove, tag)),
                        content = { removeIcon() }
                    )
                },
            )
        }
    }
}
