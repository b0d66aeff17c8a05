/*
 * Builds the main layout: a pager of four screens above a bottom navigation bar, with bar order,
 * visibility and the current screen read from SharedStateHolder's state. The pages list maps each
 * pager position to a screen number, and both the pager and the bar are built from it. A bar tap
 * scrolls the pager and writes the chosen screen number back to pageIndex.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.ScaffoldExt
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.toast
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun HLLMainScreen() {
    val sharedUiState by SharedStateHolder.state.collectAsState()

    // Positions in this list are the screen numbers used by pageOrder, pageIndex and the literals
    // 2 and 3 in the click handler, so reordering it changes what those values mean.
    val screens = listOf(
        HLLHomeScreen(),
        HLLGroupScreen(),
        HLLInviteScreen(),
        HLLMineScreen()
    )

    // The bar follows the saved navBarConfig: the screens in its order, without the hidden ones.
    val navBarConfig = sharedUiState.navBarConfig
    // pageVisible is matched to pageOrder by position, not by screen number, and a missing flag
    // counts as visible; out-of-range numbers are dropped and duplicates keep their first place.
    // For example, pageOrder [3, 0, 5, 0, 1] with pageVisible [true, false] gives [3, 0, 1].
    val pages = navBarConfig.pageOrder
        .filterIndexed { i, screen -> navBarConfig.pageVisible.getOrElse(i) { true } && screen in screens.indices }
        .distinct()
        .ifEmpty { screens.indices.toList() }

    // pageIndex is the screen last shown; one that is not in the bar falls back to the first page,
    // so the pager never starts on a page that does not exist.
    val currentIndex = pages.indexOf(sharedUiState.pageIndex).coerceAtLeast(0)

    // initialPage is only used when the state is first created, so a later pageIndex change moves
    // the pager only through scrollToPage in the click handler.
    val pagerState = rememberPagerState(
        initialPage = currentIndex,
        pageCount = { pages.size }
    )

    val coroutineScope = rememberCoroutineScope()

    // The pager cannot be swiped, so only bar taps change the page, and up to two pages on each
    // side of the visible one stay composed.
    Column(modifier = Modifier.fillMaxSize()) {
        // 使用 Modifier.weight(1f) 消耗掉 Column 中除了底部导航栏之外的所有剩余空间
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxSize(),
            beyondViewportPageCount = 2,
            userScrollEnabled = false
        ) { page ->
            val screen = screens[pages[page]]
            // Only the top padding reaches the content, so any bottom padding this Scaffold
            // computes is dropped.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = screen.topBar,
                floatingActionButton = screen.floatingActionButton
            ) { innerPadding ->
                screen.content(PaddingValues(top = innerPadding.calculateTopPadding()))
            }
        }

        // 底部导航栏
        NavigationBar(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh) {
            // index is the pager position and screenIndex the screen number; selection and the
            // icon choice compare the position with currentPage.
            pages.forEachIndexed { index, screenIndex ->
                val item = screens[screenIndex]
                NavigationBarItem(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // Without a token, tapping screen 2 shows a login prompt and opens
                            // screen 3 instead.
                            val shown = if (MMKVUtil.token.isNotEmpty() || screenIndex != 2) {
                                screenIndex
                            } else {
                                toast("请先登录")
                                3
                            }
                            // If screen 3 is hidden, indexOf gives -1, so the pager goes to
                            // position 0 while pageIndex still records 3.
                            pagerState.scrollToPage(pages.indexOf(shown).coerceAtLeast(0))
                            // 更新状态
                            SharedStateHolder.state.update { currentState ->
                                currentState.copy(pageIndex = shown)
                            }
                        }
                    },
                    icon = {
                        Icon(
                            if (pagerState.currentPage == index) item.navItem.iconSelected else item.navItem.icon,
                            contentDescription = null
                        )
                    },
                    label = { Text(item.navItem.label, style = MaterialTheme.typography.labelSmall) },
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = MaterialTheme.colorScheme.primary,
                        selectedTextColor = MaterialTheme.colorScheme.primary,
                        unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        indicatorColor = MaterialTheme.colorScheme.secondaryContainer
                    )
                )
            }
        }
    }
}
