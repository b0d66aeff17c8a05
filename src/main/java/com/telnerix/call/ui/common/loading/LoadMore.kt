/*
 * Draws the footer row of a paged list in one of three looks, chosen by LoadMoreType. While
 * loading, it shows a spinner and a loading text. For empty data, it shows a centred "暂无数据" label
 * between two dividers. Once everything is loaded, it shows a small dot between two dividers. In
 * the loading case, a non-null listState lets the footer scroll the list toward its end when the
 * footer first appears.
 */
package com.telnerix.call.ui.common.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnerix.call.ui.common.WeDivider

/**
 * 通用上拉加载栏组件，支持多种状态显示
 *
 * @param modifier 组件修饰符，用于定制布局样式（如尺寸、位置、背景等）
 * @param type 加载状态类型，决定显示的 UI 内容：
 *        - [LOADING]     正在加载数据，显示旋转加载图标
 *        - [EMPTY_DATA]  空数据状态，显示"暂无数据"文本和分割线
 *        - [ALL_LOADED]  所有数据已加载完成，显示分割线装饰
 * @param listState 列表状态，加载中时用于滚动到底部
 */
@Composable
fun WeLoadMore(
    modifier: Modifier = Modifier,
    type: LoadMoreType = LoadMoreType.LOADING,
    listState: LazyListState? = null
) {
    // 使用横向排列布局，水平居中、垂直居中对齐所有子组件
    // 添加内边距
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        horizontalArrangement = Arrangement.Center,          // 水平居中
        verticalAlignment = Alignment.CenterVertically       // 垂直居中
    ) {
        // 根据不同类型加载不同的ui
        when (type) {
            // The spinner, the 8dp gap and the text are centred as one group by the row's
            // Arrangement.Center.
            LoadMoreType.LOADING -> {
                WeLoading()
                Spacer(modifier = Modifier.width(8.dp))
                Text("正在加载...", color = MaterialTheme.colorScheme.onSecondary, fontSize = 14.sp)

                // 滚动到底部
                listState?.let {
                    // Keyed on Unit, the effect runs once each time this branch enters composition
                    // and not on every recomposition, so the list is scrolled once per appearance
                    // of the loading footer.
                    LaunchedEffect(Unit) {
                        // The count is read once when the effect starts, so items added after that
                        // are not counted.
                        val totalCount = it.layoutInfo.totalItemsCount
                        it.scrollToItem(index = totalCount, scrollOffset = 0)
                    }
                }

            }

            // 显示暂无数据类型的降级用户界面
            LoadMoreType.EMPTY_DATA -> {
                // Both dividers take weight 1f, so they split the row width left over after the
                // label evenly and keep the label centred; for example, a 300dp row with an 80dp
                // label leaves 110dp for each divider.
                WeDivider(modifier = Modifier.weight(1f))
                Text(
                    text = "暂无数据",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = MaterialTheme.colorScheme.onSecondary,
                    fontSize = 14.sp
                )
                WeDivider(modifier = Modifier.weight(1f))
            }

            // 显示全部加载类型的降级用户界面（如分页列表的"已加载全部"提示）
            LoadMoreType.ALL_LOADED -> {
                // The same pair of weights centres the dot. With 8dp of padding on each side, the
                // 4dp dot takes up a 20dp-wide gap between the dividers.
                WeDivider(modifier = Modifier.weight(1f))
                // 中线
                Box(
                    Modifier
                        .padding(horizontal = 8.dp)
                        .height(4.dp)
                        .width(4.dp)
                        .background(
                            color = MaterialTheme.colorScheme.outline,
                            shape = CircleShape
                        )
                )
                // This divider mirrors the first one; without it, the dot would be pushed to the
                // right end of the row.
                WeDivider(modifier = Modifier.weight(1f))
            }
        }
    }
}
