/*
 * Shows a settings screen where the user reorders bottom navigation bar pages by dragging and
 * switches each page's visibility. NavBarSettingScreen reads the shared navBarConfig once into a
 * local list of (page index, visible) pairs, and the rows edit only that list. reorderPage and
 * canDragOver hold the move rules that keep the row for the last page of allPages from being moved
 * or passed over. applyOrderAndBack turns such a list back into a NavBarConfig, stores it in
 * SharedStateHolder and then calls onBack.
 */
package com.telnerix.call.ui.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DragIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.telnerix.call.store.NavBarConfig
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.ScaffoldExt
import kotlinx.coroutines.flow.update
import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

// 底部导航栏设置页面：调整标签顺序、显示/隐藏
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavBarSettingScreen(
    allPages: List<ScaffoldExt>,
    onBack: () -> Unit
) {
    // Collecting the flow recomposes the screen whenever the shared state changes, but only the
    // first value seeds the remembered local copy.
    val appState by SharedStateHolder.state.collectAsState()
    val primeConfig = appState.navBarConfig

    // Links to the LazyColumn through nestedScroll, so scrolling the list collapses and restores
    // the top bar.
    val behavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // 设置页面始终在导航栏中（不可隐藏）
    val settingsPageIndex = allPages.size - 1

    // 基于原始列表做一份本地可编辑副本，点击完成时再写回配置
    val orderedPages = remember {
        // Each entry pairs a page index with its visibility; pageVisible is read by position in
        // pageOrder, a page it doesn't cover is shown. The copy is remembered without
        // keys, so later config changes do not refresh it while this screen stays shown.
        mutableStateListOf<Pair<Int, Boolean>>().apply {
            // For example, pageOrder [2, 0, 1] with pageVisible [true, false] gives (2, true), (0,
            // false), (1, true), because the third position has no visibility entry.
            primeConfig.pageOrder.forEachIndexed { index, pageIndex ->
                add(pageIndex to primeConfig.pageVisible.getOrElse(index) { true })
            }
        }
    }

    // The second argument, 0 or 1, is the only difference between the onMove and canDragOver
    // handlers. Both handlers get the same list instance that the rows read and edit.
    val state = rememberReorderableLazyListState(
        onMove = ReorderableLambda<Unit>(settingsPageIndex, 0, orderedPages),
        canDragOver = ReorderableLambda<Boolean>(settingsPageIndex, 1, orderedPages),
        onDragEnd = IntPairLambda()
    )

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        "底部导航栏",
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "返回"
                        )
                    }
                },
                actions = {
                    IconButton(
                        onClick = PairedAction(1, orderedPages, onBack)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = "完成"
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
                scrollBehavior = behavior
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
        ) {
            Text(
                text = "拖动调整顺序，点击开关显示/隐藏\n不使用的页面建议隐藏",
                modifier = Modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.bodyMedium
            )

            // reorderable(state) tracks drag gestures for the whole list. A drag only starts from
            // a handle marked with detectReorder.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .reorderable(state)
                    .nestedScroll(behavior.nestedScrollConnection),
                state = state.listState
            ) {
                // Keys are page indices, so pageOrder must not repeat an index, because Lazy list
                // keys have to be unique. The key keeps a row's identity when it moves.
                items(
                    count = orderedPages.size,
                    key = { index: Int -> orderedPages[index].first }
                ) { index: Int ->
                    val (pageIndex, isVisible) = orderedPages[index]
                    // Each index in pageOrder must be in range for allPages, or this lookup
                    // throws.
                    val page = allPages[pageIndex]
                    // The settings page is taken to be the last entry of allPages. If allPages is
                    // empty, settingsPageIndex is -1 and matches no row.
                    val isSettingsPage = pageIndex == settingsPageIndex

                    // The key given here must equal the items key, so the reorder state can match
                    // the dragged item to its row.
                    ReorderableItem(
                        state,
                        key = pageIndex
                    ) { isDragging: Boolean ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    if (isDragging) {
                                        // Only the row being dragged gets the surfaceVariant
                                        // background, which marks it during the move.
                                        MaterialTheme.colorScheme.surfaceVariant
                                    } else {
                                        MaterialTheme.colorScheme.surface
                                    }
                                )
                                .border(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // 拖动手柄，设置页不可拖动，仅占位
                            if (!isSettingsPage) {
                                // detectReorder on the handle means only this icon starts a drag.
                                // Taps on the rest of the row and on the switch stay free.
                                Icon(
                                    imageVector = Icons.Filled.DragIndicator,
                                    contentDescription = "拖动",
                                    modifier = Modifier
                                        .detectReorder(state)
                                        .size(24.dp)
                                )
                            } else {
                                // Fills the same 24dp as the handle, so the settings row's icon
                                // and label line up with the other rows.
                                Spacer(modifier = Modifier.width(24.dp))
                            }

                            Spacer(modifier = Modifier.width(16.dp))

                            // 页面图标
                            Icon(
                                imageVector = page.navItem.icon,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )

                            Spacer(modifier = Modifier.width(16.dp))

                            // 页面标签
                            Text(
                                text = page.navItem.label,
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodyLarge
                            )

                            // 显示/隐藏开关（设置页不可隐藏，不显示开关）
                            if (!isSettingsPage) {
                                // Changing the switch replaces the pair at this position with a
                                // copy. The list is a snapshot state list, so the change redraws
                                // the row. Nothing is written to shared state until
                                // applyOrderAndBack runs.
                                Switch(
                                    checked = isVisible,
                                    onCheckedChange = { visible ->
                                        orderedPages[index] = orderedPages[index].copy(second = visible)
                                    }
                                )
                            }
                        }
                    }

                    // This spacer sits outside ReorderableItem, so the 8dp gap is part of each
                    // lazy item but not of the dragged row's background.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}

/**
 * Both ends must be normal pages, so the settings row never moves and nothing takes its place. If
 * either end is the settings row, the call does nothing.
 */
internal fun reorderPage(
    orderedPages: SnapshotStateList<Pair<Int, Boolean>>,
    settingsPageIndex: Int,
    from: ItemPosition,
    to: ItemPosition
) {
    // 不允许拖入或拖出设置页位置
    if (orderedPages[from.index].first != settingsPageIndex && orderedPages[to.index].first != settingsPageIndex) {
        // removeAt returns the moved pair, which is reinserted at the target. For example, pages
        // [0, 1, 2, 3], where 3 is settings, moved from 0 to 2 become [1, 2, 0, 3].
        orderedPages.add(to.index, orderedPages.removeAt(from.index))
    }
}

/**
 * Returns true only when neither the hovered row nor the dragged row is the settings page, so a
 * drag cannot swap with it.
 */
internal fun canDragOver(
    orderedPages: SnapshotStateList<Pair<Int, Boolean>>,
    settingsPageIndex: Int,
    draggedOver: ItemPosition,
    dragging: ItemPosition
): Boolean {
    // 设置页不可拖动
    return orderedPages[draggedOver.index].first != settingsPageIndex && orderedPages[dragging.index].first != settingsPageIndex
}

internal fun applyOrderAndBack(orderedPages: SnapshotStateList<Pair<Int, Boolean>>, onBack: () -> Unit) {
    // Both lists are built from the same pairs in the same order and have equal length, so
    // pageVisible stays aligned with pageOrder by position.
    val newOrder = orderedPages.map { it.first }
    val newVisible = orderedPages.map { it.second }
    // update reapplies the function if the state changes at the same moment, so a concurrent write
    // is not lost. copy keeps every other field of the shared state.
    SharedStateHolder.state.update {
        it.copy(
            navBarConfig = NavBarConfig(
                pageOrder = newOrder,
                pageVisible = newVisible
            )
        )
    }
    // Navigation happens only after the new config is stored, so the screen underneath reads the
    // updated order.
    onBack()
}
