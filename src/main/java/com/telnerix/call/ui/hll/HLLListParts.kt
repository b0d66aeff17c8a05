/*
 * Provides shared pieces of the list screens: a pull-to-refresh wrapper, a header that collapses
 * as the list scrolls, a padded search field, and rows that ask for missing permissions. A nested
 * scroll connection spends upward scroll on hiding the header before the list moves. It hands
 * downward scroll that the list leaves over back to the header. The connection and a custom layout
 * share the header's offset and measured height in Compose state.
 */
package com.telnerix.call.ui.hll

import androidx.compose.ui.draw.clipToBounds
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.telnerix.call.permission.PermissionState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.SettingItem
import com.telnerix.call.ui.components.SearchView
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** A list that refreshes when pulled down; the indicator spins while [isRefreshing]. */
@Composable
fun PullToRefreshLazyList(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    lazyListState: LazyListState,
    content: @Composable () -> Unit
) {
    // The box fills the screen and draws its indicator over the content while isRefreshing is
    // true.
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        content()
    }
}

/**
 * [header] above a list built by [content]: scrolling the list up first slides the header away,
 * scrolling down at the list's top brings it back. [topViewScrolledHeightCallback] gets how far
 * the header is hidden (px), [floatLazyScrolledCallback] each scroll the user makes.
 */
@Composable
fun CollapsibleHeaderListScrollable(
    header: @Composable () -> Unit,
    topViewScrolledHeightCallback: (Int) -> Unit,
    floatLazyScrolledCallback: () -> Unit,
    listState: LazyListState,
    content: LazyListScope.() -> Unit
) {
    // Measured header height in px, written during layout; it sets how far the header can hide.
    var headerHeight by remember { mutableIntStateOf(0) }
    // How far the header is pushed up, from -headerHeight (fully hidden) to 0 (fully shown).
    var headerOffset by remember { mutableFloatStateOf(0f) }
    // Updated-state wrappers let the connection, remembered once, call the latest callbacks.
    val onHidden by rememberUpdatedState(topViewScrolledHeightCallback)
    val onScrolled by rememberUpdatedState(floatLazyScrolledCallback)
    val connection = remember {
        object : NestedScrollConnection {
            private fun move(delta: Float): Offset {
                // Clamps the offset and returns only the part used, so the rest goes on to the
                // list. With height 120, offset -100 and delta -50, the target is -120 and the
                // header uses -20. The list keeps -30 and onHidden gets 120.
                val target = (headerOffset + delta).coerceIn(-headerHeight.toFloat(), 0f)
                val used = target - headerOffset
                if (used != 0f) {
                    headerOffset = target
                    onHidden(-target.roundToInt())
                }
                return Offset(0f, used)
            }

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (source == NestedScrollSource.UserInput && available.y != 0f) onScrolled()
                // Upward scroll hides the header before the list moves; downward scroll goes to
                // the list first.
                return if (available.y < 0) move(available.y) else Offset.Zero
            }

            /**
             * Downward scroll the list could not use, at its top, reveals the header.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (available.y > 0) move(available.y) else Offset.Zero
        }
    }
    Column(modifier = Modifier.fillMaxSize().nestedScroll(connection)) {
        Box(
            modifier = Modifier
                .clipToBounds()
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    headerHeight = placeable.height
                    // The clamp keeps a stale offset from going past a header that got shorter.
                    val offset = headerOffset.roundToInt().coerceAtLeast(-placeable.height)
                    // Reports the height plus the offset and places the header that far up: height
                    // 120 at offset -40 takes 80 px, and clipToBounds hides the 40 px above.
                    layout(placeable.width, placeable.height + offset) { placeable.place(0, offset) }
                }
        ) {
            header()
        }
        // The list takes the space below the header and grows as the header shrinks.
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState, content = content)
    }
}

/** The search field above a list. */
@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit, modifier: Modifier = Modifier) {
    SearchView(query, onQueryChange, modifier.padding(horizontal = 12.dp, vertical = 4.dp))
}

/**
 * What keeps messages from coming in: notification access, notifications, and (when
 * [showInternalNotFound]) battery optimisation; tapping a row asks for it.
 */
@Composable
fun NotificationPermissionWarning(
    ignoreBatteryOptimizationState: Boolean,
    notificationState: Boolean,
    notificationListenerState: Boolean,
    showInternalNotFound: Boolean
) {
    // The cast throws if this is composed outside MainActivity.
    val activity = LocalContext.current as MainActivity
    val scope = rememberCoroutineScope()
    // The requests get State objects, so they read the current grant rather than the value seen at
    // tap time.
    val listenerGranted = rememberUpdatedState(notificationListenerState)
    val notificationGranted = rememberUpdatedState(notificationState)
    val batteryIgnored = rememberUpdatedState(ignoreBatteryOptimizationState)
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        if (!notificationListenerState) {
            // Fully qualified because the parameter of the same name shadows the permission state
            // object.
            PermissionWarningItem(com.telnerix.call.permission.notificationListenerState) {
                scope.launch { requestNotificationListenerPermission(activity, listenerGranted) }
            }
        }
        if (!notificationState) {
            PermissionWarningItem(com.telnerix.call.permission.notificationState) {
                scope.launch { requestNotificationPermission(activity, notificationGranted) }
            }
        }
        if (showInternalNotFound && !ignoreBatteryOptimizationState) {
            PermissionWarningItem(com.telnerix.call.permission.ignoreBatteryOptimizationState) {
                scope.launch { requestIgnoreBatteryOptimizationPermission(activity, batteryIgnored) }
            }
        }
    }
}

// One missing permission: its reason ("名称：用途") as title and subtitle.
@Composable
private fun PermissionWarningItem(state: PermissionState, onClick: () -> Unit) {
    // A null reason gives empty text. A reason "A：B" becomes title A and subtitle B; one without
    // the full-width colon becomes the title with an empty subtitle.
    val reason = state.reason?.text.orEmpty()
    SettingItem(
        title = reason.substringBefore('：'),
        subtitle = reason.substringAfter('：', ""),
        icon = Icons.Filled.Warning,
        iconTint = MaterialTheme.colorScheme.error,
        onClick = onClick
    )
}
