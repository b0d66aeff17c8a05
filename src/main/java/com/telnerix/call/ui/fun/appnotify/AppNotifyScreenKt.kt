/*
 * Shows the list of app-notification groups and lets the user add, edit, toggle or delete them.
 * AppNotifyScreen collects uiState from AppNotifyViewModel and a notification-listener permission
 * flow, then shows a spinner, a default-configuration message or the group list. AppGroupList
 * turns each APPGroupUiModel into an AppGroupItem and binds the group's id into its callbacks, so
 * a card's switch, delete icon and tap all report which group they belong to. The add button
 * checks listener access before navigating to the config route, and the screen must be hosted by
 * MainActivity.
 */
@file:JvmName("AppNotifyScreenKt")

package com.telnerix.call.ui.`fun`.appnotify

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.AppUtils
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.permission.notificationListenerState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.launchAsFn
import com.telnerix.call.ui.`fun`.appnotify.`ComposableSingletons$AppNotifyScreenKt` as Labels

/**
 * Draws one group as a clickable card: a header with a delete icon, the group name and an enabled
 * switch, then a strip of the group's app icons, then one line for each time range. Tapping
 * anywhere on the card outside the icon button and the switch calls onEditGroup. The defaults for
 * onCheckedChange and onDelete let a preview call it with only a group and onEditGroup.
 */
@Composable
fun AppGroupItem(
    group: APPGroupUiModel,
    onCheckedChange: (Boolean) -> Unit = TimeRangePreviewCallback(1),
    onDelete: () -> Unit = { AppNotifyPreviewSupplier(4)() },
    onEditGroup: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onEditGroup()
            },
        shape = RoundedCornerShape(8.dp),

        ) {
        // Top padding is only 2dp because the 24dp delete button and the switch already give the
        // header row its height.
        Column(modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 16.dp)) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onDelete, modifier = Modifier.size(24.dp), content = Labels.deleteIcon)
                    Text(
                        text = group.name,
                        modifier = Modifier.padding(start = 4.dp),
                        color = Color.DarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The switch only reports the new value through onCheckedChange. It redraws in its
                // new position only after the caller supplies a group whose enabled field has
                // changed.
                Switch(checked = group.enabled, onCheckedChange = onCheckedChange)
            }


            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // Icons are laid out in a plain Row, not a lazy list, so a group with many apps is
                // not scrolled and may run past the card's width.
                group.apps.forEach { app ->
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.White.copy(alpha = 0.3f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon is looked up by package name on every recomposition. When no
                        // drawable comes back, for example for an app that is not installed, the
                        // Box still draws as an empty translucent 30dp tile, so the number of
                        // tiles always equals the number of apps.
                        val appIcon: Drawable? = AppUtils.getAppIcon(app.packageName)
                        if (appIcon != null) {
                            // The Image is 32dp while its Box is 30dp, so the Box's rounded clip
                            // trims the icon's edges.
                            Image(
                                painter = rememberDrawablePainter(drawable = appIcon),
                                contentDescription = app.appName,
                                modifier = Modifier.size(32.dp)
                            )
                        }
                    }
                }
            }

            // This label reads "Time period:" and sits above the time-range lines.
            Text(
                text = "时段：",
                modifier = Modifier.padding(top = 8.dp),
                color = Color.LightGray,
                fontSize = 14.sp,
            )

            Column(modifier = Modifier.padding(top = 4.dp)) {
                group.timeRanges.forEach { timeRange ->
                    Row(
                        modifier = Modifier.padding(vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each range is shown as its time text in brackets followed by its days
                        // text, e.g. "[09:00 - 17:00] 周一至周五".
                        Text(
                            text = "[${timeRange.timeText}] ${timeRange.daysText}",
                            color = Color.LightGray
                        )
                    }
                }
            }
        }

    }
}


/**
 * Preview with three packages and one weekday time range. The example package names will usually
 * not be installed, so only empty icon tiles are expected to show.
 */
@Composable
@Preview
fun AppGroupItemPreview() {
    val exampleGroup = APPGroupUiModel(
        id = "1",
        name = "Group 1",
        apps = listOf(
            AppInfo("com.example.app1", "App 1"),
            AppInfo("com.example.app2", "App 2"),
            AppInfo("com.example.app3", "App 3"),
        ),
        timeRanges = listOf(
            TimeRangeUiModel(
                timeText = "09:00 - 17:00",
                daysText = "周一至周五",
            )
        ),
        enabled = true
    )

    AppGroupItem(group = exampleGroup, onEditGroup = { AppNotifyPreviewSupplier(3)() })
}


/**
 * Turns per-group events into id-based callbacks. When onCheckedChange is null, moving a switch
 * does nothing and the switch stays where the group's enabled field puts it.
 */
@Composable
fun AppGroupList(
    appGroups: List<APPGroupUiModel>,
    onCheckedChange: ((String, Boolean) -> Unit)?,
    onDeleteGroup: (String) -> Unit,
    onEditGroup: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp),verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
        // No item key is given, so items are tracked by their position in the list.
        items(appGroups) { group ->
            AppGroupItem(
                group = group,
                onCheckedChange = { onCheckedChange?.invoke(group.id, it) },
                onDelete = { onDeleteGroup(group.id) },
                onEditGroup = { onEditGroup(group.id) }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppNotifyScreen(
    viewModel: AppNotifyViewModel = viewModel()
) {
    // The nav controller comes from a composition local, so this screen only works inside a tree
    // that provides LocalNavController.
    val navController = LocalNavController.current
    val context = LocalContext.current
    // The cast throws a ClassCastException if the composable is hosted by anything other than
    // MainActivity. The activity is needed both for mainVm and for the permission request.
    val mainActivity = context as MainActivity
    val vm = mainActivity.mainVm
    // The lambda passed to the add button reads the value from the last recomposition, so a
    // permission change shows up after the flow emits and the screen recomposes.
    val isNotificationListenerState by notificationListenerState.stateFlow.collectAsState()
    val uiState by viewModel.uiState.collectAsState()


    Scaffold(
        topBar = {
            TopAppBar(
                title = Labels.titleText,
                navigationIcon = {
                    IconButton(onClick = AppNavigationSupplier(navController, 2), content = Labels.backIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = vm.viewModelScope.launchAsFn {
                    // Ask for notification-listener access before opening the config page
                    if (!isNotificationListenerState) {
                        mainActivity.requiredPermission(notificationListenerState)
                    }
                    // Navigation runs after the permission branch whether or not access was
                    // already granted, and the route passes a single space as its argument.
                    navController.navigate("app_notify_config/ ")
                },
                modifier = Modifier.padding(16.dp),
                content = Labels.addIcon
            )
        }
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Loading wins over emptiness, so an empty list shows the spinner until loading ends
            // and only then the default-configuration text.
            if (uiState.isLoading) {
                CircularProgressIndicator()
            } else if (uiState.appGroups.isEmpty()) {
                EmptyLimitScreen()
            } else {
                val appGroups = uiState.appGroups
                // Switch changes go straight to toggleLimitGroupEnabled with the group's id.
                // Delete and edit go to callbacks built from the view model and the nav controller
                // respectively.
                AppGroupList(
                    appGroups = appGroups,
                    onCheckedChange = { groupId, isChecked ->
                        viewModel.toggleLimitGroupEnabled(groupId, isChecked)
                    },
                    onDeleteGroup = AppNotifyStringCallback(viewModel, 1),
                    onEditGroup = AppNotifyStringCallback(navController, 2)
                )
            }
        }

    }
}

/**
 * Shown when loading has ended and there are no groups.
 */
@Composable
fun EmptyLimitScreen() {
    // 中央文本
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text says the default configuration is active, announcing all apps around the clock,
        // and tells the user to tap the + button at the bottom right to add apps.
        Text(
            text = "当前为默认配置：\n[24小时播报所有应用]\n\n\n点击右下角+按钮添加应用",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp
        )
    }
}
