/*
 * Builds the notification list screen as a ScaffoldExt: a top bar with a count, a scroll-to-top
 * button, and a pull-to-refresh list whose collapsible header holds the search bar, followed by an
 * optional privacy tip, a permission warning when the list is empty, and the notifications. Data
 * comes from HLLGroupViewModel's uiState and from shared flows for settings, permission states and
 * the item being spoken. A lifecycle observer tracks whether the page is visible. That flag, with
 * the shared user-interaction flag, decides when the list jumps back to the top on new items and
 * when the scroll collector restarts. A separate dialog composable offers a dismiss or
 * hide-forever choice for the privacy tip.
 */
package com.telnerix.call.ui.hll

import android.graphics.Point
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.blankj.utilcode.util.Utils
import com.telnerix.call.AccessibilityState
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.ui.BottomNavItem
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.ScaffoldExt
import com.telnerix.call.ui.currentSpeakingIdFlow
import com.telnerix.call.ui.hll.`ComposableSingletons$HLLGroupScreenKt` as Labels
import com.telnerix.call.ui.user.UserViewModel
import kotlinx.coroutines.launch

/**
 * Both view models default to the ones scoped to the current ViewModelStoreOwner, so callers can
 * pass their own instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HLLGroupScreen(
    viewModel: HLLGroupViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    userViewModel: UserViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
): ScaffoldExt {
    val appSettings by SharedStateHolder.state.collectAsState()
    val userInfo = userViewModel.userInfo.collectAsState()

    val navController = LocalNavController.current
    // The State object is kept besides the delegated value because observeScrollForPaging takes
    // the State itself.
    val uiStateDelegate = viewModel.uiState.collectAsState()
    val uiState by uiStateDelegate
    // The host context must be a MainActivity; any other context makes this cast throw
    // ClassCastException.
    val activity = LocalContext.current as MainActivity
    val mainVm = activity.mainVm
    val refreshing = uiState.isRefreshing
    val listState = rememberLazyListState()

    val ignoreBatteryOptimizationState by com.telnerix.call.permission.ignoreBatteryOptimizationState.stateFlow.collectAsState()

    val notificationState by com.telnerix.call.permission.notificationState.stateFlow.collectAsState()

    val notificationListenerState by com.telnerix.call.permission.notificationListenerState.stateFlow.collectAsState()

    val focusManager = LocalFocusManager.current

    val reportTimeRanges = appSettings.reportTimeRanges

    val scope = rememberCoroutineScope()

    // The tip flag is seeded once from appSettings.showTip, and remember has no key, so later
    // changes to that setting do not reset it while this screen stays composed.
    val showPrivacyTipState = remember { mutableStateOf(appSettings.showTip) }
    var showPrivacyTip by showPrivacyTipState

    // 滚动超过首项，或滚动距离超过屏幕高度的 70% 时显示回到顶部
    val showScrollToTop by remember {
        // The value is recomputed only when the list's first index or offset changes, and readers
        // recompose only when the Boolean flips.
        derivedStateOf {
            if (listState.firstVisibleItemIndex > 0) {
                true
            } else {
                // If the window service is missing, the height becomes -1 and the threshold -0.7,
                // so any offset shows the button.
                val windowManager = Utils.getApp().getSystemService("window") as WindowManager?
                val screenHeight = if (windowManager == null) {
                    -1
                } else {
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    point.y
                }
                // For example, a screen 2400 px tall gives a threshold of 1680, so an offset of
                // 1700 within the first item shows the button and 1600 does not.
                listState.firstVisibleItemScrollOffset > screenHeight * 0.7
            }
        }
    }

    // True within interactionResetDelayMs of the user's last scroll.
    val isUserInteracting = AccessibilityState.isUserInteracting.collectAsState()

    // 页面可见性跟随生命周期
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts true so the first composition counts as visible before any ON_RESUME arrives.
    val isPageVisibleState = remember { mutableStateOf(true) }
    var isPageVisible by isPageVisibleState
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    isPageVisible = true
                }

                Lifecycle.Event.ON_PAUSE -> {
                    isPageVisible = false
                    // Pausing also clears the shared interaction flag, so on return the
                    // auto-scroll effect below is not held back by a scroll made before leaving.
                    AccessibilityState.isUserInteracting.value = false
                }

                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed on dispose or when lifecycleOwner changes, so an old owner stops
        // writing to this state.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Inside this local function the two-argument call resolves to the outer
    // updateUserInteracting, passing the page's scope and visibility state.
    fun updateUserInteracting() {
        // Scrolls while the page is hidden are ignored, so they never set the shared flag.
        // 标记用户正在交互 → 立即更新全局状态；延迟后自动重置状态（空闲时延迟）
        updateUserInteracting(scope, isPageVisibleState)
    }

    // Runs again whenever a key changes. Because it is keyed on the list size, a growth from 10 to
    // 11 items while idle and unsearched sends the list to item 0, but a same-size replacement
    // does not.
    LaunchedEffect(
        uiState.notifications.size,
        uiState.searchQuery,
        isUserInteracting.value,
        isPageVisible
    ) {
        if (isPageVisible &&
            uiState.searchQuery.isEmpty() &&
            uiState.notifications.isNotEmpty() &&
            !isUserInteracting.value) {
            listState.scrollToItem(0)
        }
    }

    // The collector restarts whenever visibility changes. Scrolling down is reported as
    // interaction, and the next page loads within 5 items of the end.
    LaunchedEffect(listState, isPageVisible) {
        // Takes the State holders rather than their values, so the long-running collector can read
        // current visibility and ui state instead of the values seen at launch.
        observeScrollForPaging(listState, isPageVisibleState, viewModel, scope, uiStateDelegate)
    }

    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val currentSpeakingId by currentSpeakingIdFlow.collectAsState()

    val navItem = BottomNavItem(
        "消息",
        icon = Icons.Outlined.ChatBubbleOutline,
        iconSelected = Icons.Filled.ChatBubbleOutline
    )
    // The screen hands its bar, button and body back as a ScaffoldExt instead of emitting a
    // scaffold itself.
    return ScaffoldExt(
        navItem = navItem,
        topBar = {
            TopAppBar(
                title = { Text(navItem.label) },
                actions = {
                    // How many messages the search finds.
                    Text(text = uiState.totalCount.toString(), modifier = Modifier.padding(end = 16.dp))
                },
                scrollBehavior = scrollBehavior
            )
        },
        floatingActionButton = {
            if (showScrollToTop) {
                // scrollToTop runs in the composition's scope, so it is cancelled if this screen
                // leaves composition.
                FloatingActionButton(onClick = { scrollToTop(scope, listState) }, content = Labels.scrollToTopIcon)
            }
        }
    ) {
        // refreshing is set before the coroutine starts so the indicator appears at once;
        // RefreshAction is built with the view model and then invoked.
        PullToRefreshLazyList(
            isRefreshing = refreshing,
            onRefresh = {
                viewModel.setRefreshing(true)
                scope.launch { RefreshAction(viewModel)() }
            },
            lazyListState = listState
        ) {

            // Scrolling the list clears focus from the search bar and marks the user as
            // interacting, which holds back the auto-scroll to the top.
            CollapsibleHeaderListScrollable(
                {
                    SearchBar(
                        query = uiState.searchQuery,
                        onQueryChange = { viewModel.updateSearchQuery(it) },
                    )
                },

                topViewScrolledHeightCallback = {},
                floatLazyScrolledCallback = {
                    focusManager.clearFocus()
                    updateUserInteracting()
                },
                listState = listState
            ) {

                // The privacy tip heads the list until it is hidden (PrivacyTipAction).
                if (showPrivacyTip) {
                    // Emitted before every other item, so the tip is item 0 whenever it is shown.
                    item {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(modifier = Modifier.weight(1f)) { Labels.privacyTipText() }
                            // The hide button passes the tip's State to PrivacyTipAction so that
                            // it can change showPrivacyTip.
                            IconButton(
                                onClick = { scope.launch { PrivacyTipAction(mainVm, showPrivacyTipState)() } },
                                content = Labels.hideTipIcon
                            )
                        }
                    }
                }

                if (uiState.notifications.isEmpty()) {
                    item {
                        // The internal-not-found hint appears only when mainVm.isInternal is true
                        // and battery optimization is not ignored.
                        val showInternalNotFound = if (mainVm.isInternal) {
                            !ignoreBatteryOptimizationState
                        } else {
                            false
                        }

                        NotificationPermissionWarning(
                            ignoreBatteryOptimizationState = ignoreBatteryOptimizationState,
                            notificationState = notificationState,
                            notificationListenerState = notificationListenerState,
                            showInternalNotFound = showInternalNotFound
                        )

                    }
                }
                // Rows mask or unmask by notification id, and currentSpeakingId is passed through
                // as the playing id.
                NotificationList(
                    notifications = uiState.notifications,
                    onToggleMask = { viewModel.toggleMaskContent(it.id) },
                    maskedItems = uiState.maskedItems,
                    searchQuery = uiState.searchQuery,
                    onSpeakClick = { mainVm.speakNotification(it) },
                    currentPlayingId = currentSpeakingId
                )

            }
        }
    }
}


/**
 * Preview entry that renders HLLHomeScreen with its default arguments.
 */
@Composable
private fun ScreenPreview() {
    HLLHomeScreen()
}


/**
 * The confirm button and a dismiss request such as a tap outside both call onDismiss; only the
 * second button calls onHideForever.
 */
@Composable
fun PrivacyTipDialog(
    onDismiss: () -> Unit,
    onHideForever: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss, content = Labels.gotItText)
        },
        dismissButton = {
            TextButton(onClick = onHideForever, content = Labels.dontShowAgainText)
        },
        title = Labels.tipTitle,
        text = Labels.privacyTipText
    )
}
