/*
 * Shows the home list of notification records (货源) and supplies the pieces of its scaffold: a
 * bottom-nav item, a scroll-to-top button, a top bar with a search toggle, and pull-to-refresh
 * content. HLLHomeScreen collects the view model's state and the shared settings, tracks page
 * visibility through the lifecycle, and jumps the list back to the top when data or the query
 * changes while the user is idle. SwipeContent wraps the content in pull-to-refresh and forwards
 * the callbacks. The two NotificationList variants both render NotificationItem rows, which do
 * keyword matching, highlighting, a tint while an item is spoken, and optional masking.
 */
package com.telnerix.call.ui.hll

import android.graphics.Point
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.DirectionsBus
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.model.User
import com.telnerix.call.permission.notificationListenerState
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.BottomNavItem
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.ScaffoldExt
import com.telnerix.call.ui.components.PullRefreshComponent
import com.telnerix.call.ui.hll.`ComposableSingletons$HLLHomeScreenKt` as Labels
import com.telnerix.call.ui.reporthistory.HighlightText
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.utils.TimeFormatUtils
import kotlinx.coroutines.launch

/**
 * Returns a ScaffoldExt instead of drawing a scaffold, so the caller places the nav item, button,
 * bar and content. Both view models default to viewModel(), so they come from the current
 * ViewModelStoreOwner and outlive recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HLLHomeScreen(
    viewModel: HLLHomeViewModel = viewModel(),
    userViewModel: UserViewModel = viewModel()
): ScaffoldExt {
    // Settings from SharedStateHolder; the screen recomposes when they change, and they supply the
    // whitelist keywords passed down to the rows.
    val appSettings by SharedStateHolder.state.collectAsState()
    val userInfo = userViewModel.userInfo.collectAsState()

    val navController = LocalNavController.current
    // Kept as a State object, not only unwrapped, so helpers such as the scroll effect and the
    // search bar can read the latest state from coroutines without being restarted.
    val uiStateDelegate = viewModel.uiState.collectAsState()
    val uiState by uiStateDelegate
    // 获取共享的 MainViewModel
    val activityContext = LocalContext.current
    // Precondition: the composition's context must be a MainActivity, or this cast throws; the
    // shared MainViewModel is taken from it.
    val mainActivity = activityContext as MainActivity
    val mainVm = mainActivity.mainVm
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    val isRefreshing = uiState.isRefreshing
    // 距上次交互不足 5 秒视为用户正在交互 (AccessibilityState.isUserInteracting)
    val isUserInteracting = AccessibilityState.isUserInteracting.collectAsState()
    val whitelistKeywords = appSettings.reportSettingConfig.whitelist
    // A pinned behavior keeps the top bar in place while the list scrolls under it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // 列表已滚过首项，或首项偏移超过屏幕高度的 70%
    val showScrollToTop by remember {
        derivedStateOf {
            // derivedStateOf recomputes only when the list position changes, and the button state
            // changes only when the result flips; any index past the first item shows the button
            // at once.
            if (listState.firstVisibleItemIndex > 0) {
                true
            } else {
                val scrollOffset = listState.firstVisibleItemScrollOffset.toDouble()
                // The display height is read on each recompute. Example: a 2400 px display gives a
                // threshold of 1680 px, so an offset of 1700 shows the button. With no
                // WindowManager the height is -1, the threshold is -0.7, and any offset of 0 or
                // more shows it.
                val windowManager = Utils.getApp().getSystemService("window") as WindowManager?
                val screenHeight = if (windowManager == null) {
                    -1
                } else {
                    val point = Point()
                    // getRealSize reports the full display size, system bars included.
                    windowManager.defaultDisplay.getRealSize(point)
                    point.y
                }
                scrollOffset > screenHeight * 0.7
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Kept as a MutableState object, not only a delegate, so updateUserInteracting and the scroll
    // effect can read the current visibility from their coroutines.
    val isPageVisibleState = remember { mutableStateOf(true) }
    var isPageVisible by isPageVisibleState
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer, and onDispose removes it
    // so no observer outlives this composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> isPageVisible = true
                Lifecycle.Event.ON_PAUSE -> {
                    isPageVisible = false
                    // Clearing the shared flag on pause keeps a stale "interacting" value from
                    // blocking the jump to top when the page resumes.
                    AccessibilityState.isUserInteracting.value = false
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // 页面可见时标记用户正在交互，延迟后自动复位
    fun updateUserInteracting() {
        // Touches that arrive while the page is hidden must not mark the shared state as
        // interacting; a new touch restarts the reset delay.
        updateUserInteracting(coroutineScope, isPageVisibleState)
    }

    // Restarts whenever the record count, the query, the interacting flag or the visibility
    // changes. For example, a new record arriving while the page is visible and idle, the reset
    // delay clearing the interacting flag, or a resume all jump the list to the first item.
    LaunchedEffect(uiState.notifications.size, uiState.searchQuery, isUserInteracting.value, isPageVisible) {
        // 页面可见、未搜索、有数据且用户未交互时回到顶部
        if (isPageVisible &&
            uiState.searchQuery.isEmpty() &&
            uiState.notifications.isNotEmpty() &&
            !isUserInteracting.value
        ) {
            // Jumps without animation, unlike the button's animateScrollToItem, so the new top
            // item shows at once.
            listState.scrollToItem(0)
        }
    }

    // Scrolling marks the user as interacting, and more loads near the end of the list. The
    // effect restarts whenever visibility changes.
    LaunchedEffect(listState, isPageVisible) {
        // Gets State holders and a function reference rather than values, so the long-running
        // effect always reads current visibility and UI state.
        HLLHomeScreenScrollEffect(listState, isPageVisibleState, viewModel, ::updateUserInteracting, uiStateDelegate)
    }

    // Keyed on Unit, so the user info is fetched once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        userViewModel.getUserInfoByToken()
    }

    // The same label is the top bar's title, so both always show the same text.
    val navItem = BottomNavItem(
        label = "货源",
        icon = Icons.Outlined.DirectionsBus,
        iconSelected = Icons.Filled.DirectionsBus
    )
    // The content lambda reads uiState, so changes to the view model state recompose the list
    // through this scaffold.
    return ScaffoldExt(
        navItem = navItem,
        floatingActionButton = {
            AnimatedVisibility(visible = showScrollToTop) {
                // animateScrollToItem suspends, so it runs in the remembered scope, which is
                // cancelled when the screen leaves composition.
                FloatingActionButton(
                    onClick = {
                        coroutineScope.launch {
                            listState.animateScrollToItem(0)
                        }
                    },
                    content = Labels.scrollToTopIcon
                )
            }
        },
        topBar = {
            TopAppBar(
                title = {
                    Text(text = navItem.label)
                },
                actions = {
                    // In search mode the search field takes the bar's width.
                    if (uiState.isSearchMode) HLLHomeSearchBar(viewModel, uiStateDelegate)
                    IconButton(onClick = { viewModel.setSearchMode(!uiState.isSearchMode) }) {
                        // The one button both enters and leaves search mode; the icon shows which
                        // way a tap goes.
                        Icon(imageVector = if (uiState.isSearchMode) Icons.Filled.Close else Icons.Filled.Search, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        content = { paddingValues ->
            val isListInSelectMode by remember {
                // uiState is read through its State delegate inside derivedStateOf, so the list
                // switches to select mode whenever at least one item is selected and leaves it
                // when the set empties.
                derivedStateOf { uiState.selectedItems.isNotEmpty() }
            }

            SwipeContent(
                modifier = Modifier.padding(paddingValues),
                isRefreshing = isRefreshing,
                uiState = uiState,
                user = userInfo,
                whitelistKeywords = whitelistKeywords,
                navController = navController,
                mainVm = mainVm,
                listState = listState,
                onUpdateSearchQuery = { viewModel.updateSearchQuery(it) },
                onDismissError = { viewModel.clearError() },
                onRefreshData = { coroutineScope.launch {
                    // The flag is set before refresh runs, so the pull indicator stays visible
                    // from the moment of the gesture.
                    viewModel.setRefreshing(true)
                    refresh(viewModel)
                } },
                onQueryWhiteList = {
                    // The members' refresh: the whitelist matches, read again when already shown.
                    if (uiState.searchQuery == WHITELIST_FILTER) coroutineScope.launch { viewModel.refreshData() }
                    else viewModel.updateSearchQuery(WHITELIST_FILTER)
                },
                onLoadMoreData = { viewModel.loadHLLNotifications() },
                onToggleItemSelection = { viewModel.toggleItemSelection(it) },
                onClearSelection = { viewModel.clearSelection() },
                onSelectAllItems = { viewModel.selectAllItems() },
                onDeleteSelectedItems = { viewModel.deleteSelectedItems() },
                isListInSelectMode = isListInSelectMode,
                onTouchDetected = {
                    // 记录当前交互
                    updateUserInteracting()
                }
            )
        }
    )
}

/**
 * One record row: a header with app icon, title, time and speaker button, then a tinted content
 * box with keyword and query highlighting, an optional related address, and a divider. Taps, long
 * presses, icon and speaker clicks go only to the given callbacks.
 */
@Composable
private fun NotificationItem(
    notification: NotificationRecord,
    searchQuery: String,
    isSelected: Boolean,
    whitelistKeywords: List<String>,
    blacklistKeywords: List<String>,
    onItemClick: () -> Unit,
    onItemLongClick: () -> Unit,
    onAppIconClick: () -> Unit,
    onSpeakClick: () -> Unit,
    appName: String,
    modifier: Modifier = Modifier,
    isListInSelectMode: Boolean = false,
    currentPlayingId: String? = null,
    isMasked: Boolean = false
) {
    // Keyed on postTime only, so the relative text is computed once per post time and not
    // recomputed while the key is unchanged.
    val formattedTime = remember(notification.postTime) {
        TimeFormatUtils.formatRelativeTime(notification.postTime)
    }

    // Recomputed through the remember keys whenever the id or the playing id changes; only the row
    // whose id equals currentPlayingId counts as playing.
    val isItemPlaying by remember(notification.id, currentPlayingId) {
        derivedStateOf { notification.id == currentPlayingId }
    }

    // 判断内容或标题是否命中白名单/黑名单关键词
    val (isMatchWhiteList, isMatchBlackList) = remember(
        notification.content,
        notification.title,
        whitelistKeywords,
        blacklistKeywords
    ) {
        // Both sides are lowercased, so matching ignores case: a keyword "VIP" matches a title
        // containing "vip订单".
        val content = notification.content.lowercase()
        val title = notification.title.lowercase()
        val isWhite = whitelistKeywords.any { keyword ->
            content.contains(keyword.lowercase()) || title.contains(keyword.lowercase())
        }
        val isBlack = blacklistKeywords.any { keyword ->
            content.contains(keyword.lowercase()) || title.contains(keyword.lowercase())
        }
        // Both flags can be true at once; the content highlight below then uses the whitelist.
        Pair(isWhite, isBlack)
    }

    // A tap and a long press go to the list's handlers; a selected item is tinted.
    Column(
        modifier = modifier
            .combinedClickable(onClick = onItemClick, onLongClick = onItemLongClick)
            .background(if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
    ) {
        // 应用图标、标题和时间
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The app icon is loaded from the package name; tapping it calls onAppIconClick, and
            // the app name serves as its accessibility description.
            AsyncImage(
                model = AppUtils.getAppIcon(notification.packageName),
                contentDescription = appName,
                modifier = Modifier
                    .size(30.dp)
                    .clickable(onClick = onAppIconClick)
            )
            Spacer(modifier = Modifier.width(8.dp))

            // 标题最多显示 20 个字符
            if (notification.title.isNotEmpty()) {
                // Only the first 20 characters are shown and highlighted, so a query that matches
                // beyond the 20th character is not marked in the title.
                HighlightText(
                    notification.title.take(20),
                    searchQuery,
                    MaterialTheme.typography.titleMedium.copy(fontSize = 14.sp)
                )
            }

            // The weighted spacer takes all free width, pushing the time and speaker button to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = formattedTime,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )

            // 播报：the speaker is tinted while this item is spoken.
            IconButton(onClick = onSpeakClick, modifier = Modifier.size(32.dp)) {
                // The primary color marks the item that is being spoken; all other items use the
                // muted variant.
                Icon(
                    Icons.AutoMirrored.Filled.VolumeUp,
                    contentDescription = "播报",
                    tint = if (isItemPlaying) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        // 播放中的条目使用不同的背景色
        val (backgroundColor, backgroundAlpha) = if (isItemPlaying) {
            // Cyan at 20% alpha while playing, green at 40% otherwise; animateColorAsState fades
            // between the two when playback moves.
            Pair(Color.Cyan, 0.2f)
        } else {
            Pair(Color.Green, 0.4f)
        }
        val animatedBackground by animateColorAsState(
            targetValue = backgroundColor.copy(alpha = backgroundAlpha)
        )

        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .background(animatedBackground, RoundedCornerShape(8.dp))
                .padding(8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Column(modifier = Modifier) {
                // The star count is the content length capped at 12: 5 characters give 5 stars, 40
                // give 12, and empty content gives an empty line.
                if (isMasked) {
                    // A masked item hides its content until it is tapped again.
                    Text("*".repeat(minOf(notification.content.length, 12)), style = MaterialTheme.typography.bodyMedium)
                } else if (notification.content.isNotEmpty()) {
                    // The keyword list chosen here prefers the whitelist over the blacklist and is
                    // empty when neither matches; it is passed together with Color.Red.
                    HighlightText(
                        notification.content,
                        searchQuery,
                        MaterialTheme.typography.bodyMedium,
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        30,
                        TextOverflow.Ellipsis,
                        if (isMatchWhiteList) whitelistKeywords else if (isMatchBlackList) blacklistKeywords else emptyList(),
                        Color.Red
                    )
                }

                // 区域显示
                if (searchQuery.isNotEmpty() &&
                    notification.normalizedAreas.isNotEmpty() &&
                    !searchQuery.contains(notification.content)
                ) {
                    // 获取所有地点（逗号、分号均可分割）
                    val allAreas = notification.normalizedAreas.split(",", ";", "，", "；").map { it.trim() }

                    // 找出被 searchQuery 包含的那一个地点
                    val relatedArea = allAreas.firstOrNull { area ->
                        searchQuery.contains(area)
                    }

                    // Shown only with a non-empty query that does not contain the content. Areas
                    // split on ASCII and full-width commas and semicolons. Example: areas "上海,苏州"
                    // with query "去苏州" give ["上海","苏州"]; "上海" is not in the query, "苏州" is, so
                    // "相关地址: 苏州" is shown. With no contained area nothing is added.
                    if (relatedArea != null) {
                        Spacer(modifier = Modifier.height(4.dp))
                        HighlightText(
                            "相关地址: " + relatedArea,
                            searchQuery,
                            MaterialTheme.typography.bodySmall,
                            MaterialTheme.colorScheme.primary,
                            3,
                            TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }

        // The divider separates rows; items carry no other border.
        HorizontalDivider(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
    }
}

/**
 * A standalone scrolling list of rows with a loading or end footer. Taps, long presses and speaker
 * clicks report the record itself; icon taps report its app name.
 */
@Composable
fun NotificationList(
    notifications: List<NotificationRecord>,
    searchQuery: String,
    selectedItems: Set<String>,
    whitelistKeywords: List<String>,
    blacklistKeywords: List<String>,
    isLoadingMore: Boolean,
    hasMoreData: Boolean,
    onItemClick: (NotificationRecord) -> Unit,
    onItemLongClick: (NotificationRecord) -> Unit,
    onSpeakClick: (NotificationRecord) -> Unit,
    onFavClick: (NotificationRecord) -> Unit,
    onAppIconClick: (appName: String) -> Unit,
    onLoadMoreData: () -> Unit,
    listState: LazyListState,
    isListInSelectMode: Boolean = false,
    currentPlayingId: String? = null
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp)
    ) {
        // Keys are record ids, so rows keep their remembered state when records are inserted or
        // removed. Ids must be unique in the list, as LazyColumn rejects duplicate keys.
        items(
            items = notifications,
            key = { notification -> notification.id }
        ) { notification ->
            NotificationItem(
                notification = notification,
                searchQuery = searchQuery,
                isSelected = selectedItems.contains(notification.id),
                whitelistKeywords = whitelistKeywords,
                blacklistKeywords = blacklistKeywords,
                onItemClick = { onItemClick(notification) },
                onItemLongClick = { onItemLongClick(notification) },
                onAppIconClick = { onAppIconClick(notification.appName) },
                onSpeakClick = { onSpeakClick(notification) },
                appName = notification.appName,
                isListInSelectMode = isListInSelectMode,
                currentPlayingId = currentPlayingId
            )
        }
        // 列表底部：加载中或没有更多数据
        if (isLoadingMore) {
            // While loading, the loading footer wins. Otherwise the end footer shows only when no
            // more data exists and the list is non-empty, so an empty list gets no footer.
            item(content = Labels.loadingItem)
        } else if (!hasMoreData && notifications.isNotEmpty()) {
            item(content = Labels.noMoreItem)
        }
    }
}

/**
 * The 消息 page's rows, inside its own list: a tap masks or shows a record's content, the speaker
 * speaks it.
 */
fun LazyListScope.NotificationList(
    notifications: List<NotificationRecord>,
    onToggleMask: (NotificationRecord) -> Unit,
    maskedItems: Set<String> = emptySet(),
    searchQuery: String = "",
    onSpeakClick: (NotificationRecord) -> Unit = {},
    currentPlayingId: String? = null
) {
    // Tap and long press both toggle the mask; keyword lists are empty and selection is off, so
    // these rows only highlight the search query.
    items(items = notifications, key = { notification -> notification.id }) { notification ->
        NotificationItem(
            notification = notification,
            searchQuery = searchQuery,
            isSelected = false,
            whitelistKeywords = emptyList(),
            blacklistKeywords = emptyList(),
            onItemClick = { onToggleMask(notification) },
            onItemLongClick = { onToggleMask(notification) },
            onAppIconClick = { },
            onSpeakClick = { onSpeakClick(notification) },
            appName = notification.appName,
            modifier = Modifier.padding(horizontal = 12.dp),
            currentPlayingId = currentPlayingId,
            isMasked = notification.id in maskedItems
        )
    }
}

/**
 * Shows the screen in light and dark previews with the default view models.
 */
@PreviewLightDark
@Composable
private fun ScreenPreview() {
    HLLHomeScreen()
}

/**
 * Puts the home content inside pull-to-refresh. A pull calls onRefreshData, and the indicator
 * follows isRefreshing, which the caller sets to true before refreshing.
 */
@Composable
fun SwipeContent(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    uiState: ReportHistoryUiState,
    user: State<User?>,
    whitelistKeywords: List<String>,
    navController: NavHostController,
    mainVm: MainViewModel,
    listState: LazyListState,
    onUpdateSearchQuery: (String) -> Unit,
    onDismissError: () -> Unit = {},
    onRefreshData: () -> Unit,
    onLoadMoreData: () -> Unit,
    onToggleItemSelection: (String) -> Unit,
    onClearSelection: () -> Unit,
    onSelectAllItems: () -> Unit,
    onDeleteSelectedItems: () -> Unit,
    isListInSelectMode: Boolean = false,
    onQueryWhiteList: () -> Unit = {},
    onTouchDetected: () -> Unit
) {
    // Without notification access no 货源 come in: the content then offers to open it.
    val isNotificationPermissionGranted = notificationListenerState.stateFlow.collectAsState()
    // Precondition: as in HLLHomeScreen, the context must be a MainActivity, or the cast throws.
    val activity = LocalContext.current as MainActivity

    // fillMaxSize is added after the caller's modifier, so the scaffold padding applies first.
    // SwipeContentLambda returns a composable lambda, which the trailing () invokes here inside
    // the refresh container.
    PullRefreshComponent(
        isRefreshing = isRefreshing,
        onRefresh = onRefreshData,
        modifier = modifier.fillMaxSize()
    ) {
        // The fuller content (notice, keyword chips, menu, notification access, the list) reports
        // every touch itself.
        SwipeContentLambda(
            onTouchDetected = onTouchDetected,
            user = user,
            uiState = uiState,
            isLocation = false,
            mainVm = mainVm,
            context = activity,
            isNotificationState = isNotificationPermissionGranted,
            onToggleItemSelection = onToggleItemSelection,
            onUpdateSearchQuery = onUpdateSearchQuery,
            onLoadMoreData = onLoadMoreData,
            listState = listState,
            whitelistKeywords = whitelistKeywords,
            onQueryWhiteList = onQueryWhiteList,
            navController = navController
        )()
    }
}
