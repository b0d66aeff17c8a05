package com.telnerix.call.ui.hll

import android.graphics.Point
import android.view.WindowManager
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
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
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.blankj.utilcode.util.Utils
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.permission.getIgnoreBatteryOptimizationState
import com.telnerix.call.permission.getNotificationListenerState
import com.telnerix.call.permission.getNotificationState
import com.telnerix.call.store.appSettingsFlow
import com.telnerix.call.ui.BottomNavItem
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.ScaffoldExt
import com.telnerix.call.ui.user.UserViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HLLGroupScreen(
    viewModel: HLLGroupViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    userViewModel: UserViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
): ScaffoldExt {
    val appSettings by appSettingsFlow().collectAsState()
    val userInfo = userViewModel.userInfo.collectAsState()

    val navController = LocalNavController.current
    val uiState by viewModel.uiState.collectAsState()
    // The cast requires the host context to be MainActivity; any other host throws
    // ClassCastException.
    val activity = LocalContext.current as MainActivity
    val mainVm = activity.mainVm
    val refreshing = uiState.isRefreshing
    val listState = rememberLazyListState()

    val ignoreBatteryOptimizationState by getIgnoreBatteryOptimizationState().stateFlow.collectAsState()

    val notificationState by getNotificationState().stateFlow.collectAsState()

    val notificationListenerState by getNotificationListenerState().stateFlow.collectAsState()

    val focusManager = LocalFocusManager.current

    val reportTimeRanges = appSettings.reportConfig.reportTimeRangesList

    val scope = rememberCoroutineScope()

    // The setting is read once. remember has no key, so later changes to appSettings do not reset
    // this flag.
    var showPrivacyTip by remember { mutableStateOf(appSettings.showPrivacyTip) }

    // 滚动超过首项，或滚动距离超过屏幕高度的 70% 时显示回到顶部
    val showScrollToTop by remember {
        derivedStateOf {
            if (listState.firstVisibleItemIndex > 0) {
                true
            } else {
                // The application context comes from Utils, so the size lookup does not depend on
                // the hosting activity. getRealSize includes the system bars.
                val windowManager = Utils.getApp().getSystemService("window") as WindowManager?
                val screenHeight = if (windowManager == null) {
                    -1
                } else {
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    point.y
                }
                // A 2400 px screen gives a 1680 px threshold. With no WindowManager the height is
                // -1, so the threshold becomes -0.7 and any offset of 0 or more shows the button.
                listState.firstVisibleItemScrollOffset > screenHeight * 0.7
            }
        }
    }

    var lastAutoScrollTime by remember { mutableLongStateOf(0L) }
    val isUserInteracting = remember {
        // This recomputes only when lastAutoScrollTime changes, not as time passes. It is true
        // within 5000 ms of the last recorded scroll. With the initial 0L it starts out false.
        derivedStateOf { System.currentTimeMillis() - lastAutoScrollTime < 5000L }
    }

    // 页面可见性跟随生命周期
    val lifecycleOwner = LocalLifecycleOwner.current
    var isPageVisible by remember { mutableStateOf(true) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    isPageVisible = true
                }

                Lifecycle.Event.ON_PAUSE -> {
                    isPageVisible = false
                    // Pausing clears the shared interaction flag, so it does not stay true while
                    // the page is hidden.
                    SharedStateHolder.state.value = false
                }

                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    fun updateUserInteracting() {
        // Scrolls while the page is hidden are ignored, so they never set the shared flag.
        if (!isPageVisible) return

        // 标记用户正在交互 → 立即更新全局状态
        SharedStateHolder.state.value = true

        // 启动协程：延迟后自动重置状态（空闲时延迟）
        scope.launch {
            delay(SharedStateHolder.IDLE_DELAY)
            SharedStateHolder.state.value = false
        }
    }

    // New notifications bring the list back to the top only while the page is visible, no search
    // is active, the list is non-empty and no scroll has been recorded in the last 5 seconds.
    LaunchedEffect(
        uiState.notifications.size,
        uiState.searchQuery,
        isUserInteracting,
        isPageVisible
    ) {
        if (isPageVisible &&
            uiState.searchQuery.isEmpty() &&
            uiState.notifications.isNotEmpty() &&
            !isUserInteracting.value) {
            listState.scrollToItem(0)
        }
    }

    // The collector restarts whenever visibility changes. Only the start of a scroll is reported
    // as interaction, never its end.
    LaunchedEffect(listState, isPageVisible) {
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (scrolling) updateUserInteracting()
        }
    }

    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    return ScaffoldExt(
        navIcon = BottomNavItem(
            "消息",
            icon = Icons.Outlined.ChatBubbleOutline,
            selectedIcon = Icons.Filled.ChatBubbleOutline
        ),
        topBar = {
            TopAppBar(
                title = { Text("消息") },
                actions = {
                    Text(text = uiState.notifications.size.toString())
                },
                scrollBehavior = scrollBehavior
            )
        },
        floatingActionButton = {
            if (showScrollToTop) {
                FloatingActionButton(onClick = { scope.launch { listState.animateScrollToItem(0) } }) {
                    Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
                }
            }
        }
    ) {
        PullToRefreshLazyList(
            isRefreshing = refreshing,
            onRefresh = { },
            lazyListState = listState
        ) {

            CollapsibleHeaderListScrollable(
                {
                    SearchBar(
                        query = uiState.searchQuery,
                        onQueryChange = { viewModel.updateSearchQuery(activity, it) },
                    )
                },

                topViewScrolledHeightCallback = {},
                floatLazyScrolledCallback = {
                    focusManager.clearFocus()
                    lastAutoScrollTime = System.currentTimeMillis()
                    updateUserInteracting()
                },
                listState = listState
            ) {

                // When there are no notifications, the permission warning is the first item, ahead
                // of the list.
                if (uiState.notifications.isEmpty()) {
                    item {
                        // Only internal builds show the extra warning, and only when battery
                        // optimization is not ignored.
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
                NotificationList(
                    notifications = uiState.notifications,
                    onToggleMask = { viewModel.toggleMaskContent(activity, it) }
                )

            }
        }

        // The dialog state is remembered, so a dismissal lasts until the screen leaves
        // composition.
        if (showPrivacyTip) {
            PrivacyTipDialog(
                onDismiss = { showPrivacyTip = false },
                onHideForever = { showPrivacyTip = false }
            )
        }
    }
}


@Composable
private fun ScreenPreview() {
    HLLHomeScreen()
}


@Composable
fun PrivacyTipDialog(
    onDismiss: () -> Unit,
    onHideForever: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("知道了")
            }
        },
        dismissButton = {
            TextButton(onClick = onHideForever) {
                Text("不再提示")
            }
        },
        title = { Text("隐私提示") },
        text = { Text("请注意保护个人隐私。") }
    )
}
