/*
 * Renders the home screen's scrolling content as a class whose invoke is a composable. It shows an
 * optional marquee banner, a row with the search field and keyword chips plus an overflow menu,
 * then either a permission prompt or an empty-state text, then the notification list. All data
 * arrives through the constructor as state holders, plain values and callbacks, and the only state
 * the class keeps itself is the remembered menu flag. User actions go back out through the
 * callbacks, mainVm or navController. Reading user, isNotificationState and currentSpeakingIdFlow
 * inside invoke makes the content recompose when they change.
 */
package com.telnerix.call.ui.hll

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.telnerix.call.model.User
import com.telnerix.call.ui.common.SettingItem
import com.telnerix.call.ui.currentSpeakingIdFlow
import com.telnerix.call.ui.hll.`ComposableSingletons$HLLHomeScreenKt` as HLLHomeScreenSingletons
import com.telnerix.call.utils.launchAsFn

/**
 * Holds every input the content needs so that callers can build one instance and then call it like
 * a composable function. The State parameters are read through .value inside invoke rather than
 * unwrapped here, so Compose tracks those reads during composition.
 */
class SwipeContentLambda(
    private val onTouchDetected: () -> Unit,
    private val user: androidx.compose.runtime.State<User?>,
    private val uiState: ReportHistoryUiState,
    private val isLocation: Boolean,
    private val mainVm: com.telnerix.call.ui.MainViewModel,
    private val context: com.telnerix.call.ui.MainActivity,
    private val isNotificationState: State<Boolean>,
    private val onToggleItemSelection: (String) -> Unit,
    private val onUpdateSearchQuery: (String) -> Unit,
    private val onLoadMoreData: () -> Unit,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val whitelistKeywords: List<String>,
    private val onQueryWhiteList: () -> Unit,
    private val navController: androidx.navigation.NavHostController
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Report every touch on the content
                    awaitPointerEventScope {
                        // The loop runs for as long as the modifier is attached. Every pointer
                        // event, whether down, move or up, calls onTouchDetected, so one gesture
                        // reports several times. The event is only awaited and not consumed, so
                        // child buttons and the list still receive it.
                        while (true) {
                            awaitPointerEvent()
                            onTouchDetected()
                        }
                    }
                }
        ) {
            // 通知文本显示
            if (user.value?.notificationText?.isNotEmpty() == true) {
                // The banner is shown only for a non-empty notificationText. maxLines set to 1
                // together with basicMarquee makes long text scroll sideways instead of wrapping.
                // The first padding sits outside the background and the second sits inside it as
                // text inset.
                Text(
                    user.value?.notificationText.toString(),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth()
                        .background(
                            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.8f),
                            MaterialTheme.shapes.medium
                        )
                        .padding(horizontal = 8.dp)
                        .basicMarquee(),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp)
            ) {
                // The 40dp end padding leaves room for the 35dp menu button, which is drawn at
                // CenterEnd of the same Box and overlays the row's right edge.
                LazyRow(
                    modifier = Modifier.fillMaxWidth().padding(end = 40.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    item {
                        // The helper is built with the current state and then invoked with this
                        // LazyItemScope as receiver. The same pattern is used for the other chip
                        // items below.
                        SearchFieldContent(uiState, onUpdateSearchQuery)(this)
                    }
                    // The whitelist chip and the refresh button need all three conditions. A null
                    // user counts as not VIP, and with one keyword or fewer they are hidden.
                    if (!isLocation && whitelistKeywords.size > 1 && user.value?.isAnyVip() == true) {
                        item {
                            WhiteListItemContent(uiState, onQueryWhiteList)(this)
                        }
                        item {
                            // The refresh button calls onQueryWhiteList directly. The whitelist
                            // chip receives the same callback.
                            IconButton(onClick = onQueryWhiteList) {
                                Icon(Icons.Filled.Refresh, contentDescription = null)
                            }
                        }
                    }
                    // A keyword chip is selected only when the query equals that keyword exactly;
                    // tapping the selected one clears the search.
                    items(whitelistKeywords.size) { index ->
                        SearchQueryItem(whitelistKeywords, uiState, onUpdateSearchQuery)(this, index)
                    }
                }

                // The MutableState object itself is kept, not only the delegated value, because
                // ClearDropdownMenuContent receives expandedState and can close the menu from its
                // own items.
                val expandedState = remember { mutableStateOf(false) }
                var expanded by expandedState

                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    IconButton(
                        onClick = { expanded = true },
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .background(MaterialTheme.colorScheme.primary, CircleShape)
                            .size(35.dp),
                        content = HLLHomeScreenSingletons.moreIcon
                    )
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false }
                    ) {
                        // The item closes the menu before navigating to the "setting" route, so
                        // the flag is already false if this screen is shown again.
                        DropdownMenuItem(
                            text = { Text("设置") },
                            onClick = {
                                expanded = false
                                navController.navigate("setting")
                            }
                        )
                        // 白名单管理 (HLLFILTER) and 清空货源/清空消息.
                        ClearDropdownMenuContent(navController, mainVm, isLocation, expandedState)(this)
                    }
                }
            }

            // The prompt appears whenever the notification state is false and replaces the
            // empty-state text. Because the branch only runs when the state is false, the outlined
            // icon and red tint are the ones that get drawn.
            if (!isNotificationState.value) {
                mainVm.viewModelScope.launchAsFn {
                }()
                // The click handler comes from launchAsFn wrapping startActivity. It opens the
                // system notification-listener settings screen through the MainActivity passed in.
                SettingItem(
                    "通知权限",
                    "点击打开通知权限",
                    icon = if (isNotificationState.value) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                    iconTint = if (isNotificationState.value) Color.Green else Color.Red,
                    onClick = mainVm.viewModelScope.launchAsFn {
                        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                    }
                )
            } else if (uiState.notifications.isEmpty() && !uiState.isLoading) {
                Text(
                    text = when {
                        uiState.searchQuery.isNotEmpty() -> "无数据"
                        !isLocation -> "数据将在30秒内加载..."
                        else -> "暂无消息"
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                    fontSize = 28.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Collecting here recomposes the list whenever the speaking id changes, so the
            // currently spoken item can be marked.
            val currentSpeakingId = currentSpeakingIdFlow.collectAsState().value

            // The callbacks are passed by position. The second and fourth both toggle selection, a
            // null id is passed on as an empty string, and the selection-mode flag is derived from
            // whether selectedItems is non-empty.
            NotificationList(
                uiState.notifications,
                uiState.searchQuery,
                uiState.selectedItems,
                whitelistKeywords,
                uiState.blacklistKeywords,
                uiState.isLoadingMore,
                uiState.hasMoreData,
                { notification ->
                    // In selection mode a click toggles the item, otherwise it searches by title
                    if (uiState.selectedItems.isNotEmpty()) {
                        onToggleItemSelection(notification.id ?: "")
                    } else {
                        onUpdateSearchQuery(notification.title)
                    }
                },
                { notification ->
                    onToggleItemSelection(notification.id ?: "")
                },
                { notification ->
                    mainVm.speakNotification(notification)
                },
                { notification ->
                    onToggleItemSelection(notification.id ?: "")
                },
                { appName ->
                    onUpdateSearchQuery(appName)
                },
                onLoadMoreData,
                listState,
                uiState.selectedItems.isNotEmpty(),
                currentSpeakingId
            )
        }
    }
}
