/*
 * Builds the app's home screen with Jetpack Compose. MainScreen places a pinned top app bar over a
 * scrolling list of three titled cards, and SettingsCard draws each card. Every card builds a list
 * of FunctionItemData and hands it to FunctionGrid. FunctionGrid splits that list into rows of
 * four and draws each visible entry through FunctionItem as an icon above a label. Taps go out
 * through each entry's onClick, which either navigates by route string on the shared NavController
 * or opens a browser page.
 */
package com.telnerix.call.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telnerix.call.R
import com.telnerix.call.ext.LocalNavController
import com.telnerix.call.ext.getString
import com.telnerix.call.ext.openBrowser
import com.telnerix.call.model.FunctionItemData
import com.telnerix.call.permission.ignoreBatteryOptimizationState
import com.telnerix.call.permission.notificationListenerState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.service.A11yService
import com.telnerix.call.ui.setting.SettingsScreen
import com.telnerix.call.ui.user.UserViewModel

/**
 * Lays out the entries in rows of four, filling each row left to right in list order. An empty
 * list gives zero rows and an empty Column.
 */
@Composable
fun FunctionGrid(datas: List<FunctionItemData>) {
    val gridList: List<FunctionItemData> = datas

    // Rounds the row count up with integer division. For example, 3 items give (3+3)/4 = 1 row, 4
    // items give 7/4 = 1, and 5 items give 8/4 = 2.
    val totalRows = (gridList.size + 3) / 4

    Column(modifier = Modifier.fillMaxWidth()) {
        for (row in 0 until totalRows) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Each row always walks four slots, so a short last row still gets exactly four
                // weighted cells.
                for (i in 0 until 4) {
                    // Turns row and column into a list position. For example, row 1, slot 2 reads
                    // item 6.
                    val index = row * 4 + i
                    if (index < gridList.size) {
                        val item = gridList[index]
                        // A hidden entry emits no Box and no Spacer, so it adds no weighted cell.
                        // The other cells in that row then share its width.
                        if (item.isShow) {
                            Box(modifier = Modifier.weight(1f)) {
                                FunctionItem(
                                    text = item.text,
                                    iconRes = item.iconRes,
                                    imageVector = item.imageVector,
                                    showIndicator = item.showIndicator,
                                    onClick = item.onClick,
                                )
                            }
                        }
                    } else {
                        // 占位，保持列宽一致
                        Spacer(
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun FunctionItem(
    text: String,
    iconRes: Int,
    imageVector: ImageVector,
    enabled: Boolean = true,
    showIndicator: Boolean = false,
    onClick: () -> Unit = { },
) {
    // A disabled item emits nothing and takes no click. Inside FunctionGrid it still sits in a
    // weighted Box, so its slot stays empty.
    if (!enabled) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The value -1 in iconRes picks the imageVector branch. Any other value is loaded as a
            // drawable or mipmap resource through painterResource.
            if (iconRes != -1) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = text,
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.size(24.dp)
                )
            } else {
                Icon(
                    imageVector = imageVector,
                    contentDescription = text,
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.size(24.dp)
                )
            }
            // The dot is drawn over the icon inside the same full-width Box, so showing it never
            // changes the item's height.
            if (showIndicator) {
                // The 8dp dot is aligned to the Box's top-right corner and then moved 12dp left,
                // which keeps it inside the cell's edge.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .offset(x = (-12).dp, y = 0.dp)
                        .align(Alignment.TopEnd) // 放在右上
                        .background(Color.Red, shape = CircleShape)
                )
            }
        }

        // The label also serves as the icon's contentDescription above, so screen readers announce
        // the same text.
        Text(
            text = text,
            modifier = Modifier.padding(top = 4.dp),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The whole screen depends on LocalNavController being provided by a caller. Each navigate call
 * needs its route to exist in that controller's graph, or Navigation throws
 * IllegalArgumentException when the entry is tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
fun MainScreen() {
    val navController = LocalNavController.current
    val colorScheme = MaterialTheme.colorScheme
    // This cast requires the screen to run inside MainActivity; any other Context host makes it
    // throw ClassCastException. openBrowser in the first card is called on this value.
    val context = LocalContext.current as MainActivity

    val userViewModel: UserViewModel = viewModel()
    val activity = LocalContext.current as MainActivity
    // The pinned behavior keeps the bar fixed. Its nestedScrollConnection, attached to the
    // Scaffold, lets the bar react to the LazyColumn's scrolling.
    val topBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    val userInfo by userViewModel.userInfo.collectAsState()
    Scaffold(
        modifier = Modifier.nestedScroll(topBarScrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.app_name)) },
                navigationIcon = {
                    IconButton({
                        // The menu icon goes back to the page this screen was opened from.
                        navController.popBackStack()
                    }) {
                        Icon(Icons.Default.Menu, contentDescription = null)

                    }
                },
                actions = {
                    IconButton({
                        // The envelope action opens the notify_history destination on the same
                        // back stack, so system back returns here.
                        navController.navigate("notify_history")
                    }) {
                        Icon(Icons.Default.Email, contentDescription = null)
                    }
                },
                scrollBehavior = topBarScrollBehavior,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Magenta,
                ),
            )
        }
    )
    { innerPadding ->

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorScheme.background)
                .padding(horizontal = 16.dp),
            contentPadding = innerPadding
        ) {
            // Each card is its own LazyColumn item. innerPadding is passed as contentPadding, so
            // the first card starts below the top bar and still scrolls under it.
            item {
                // 基础设置
                SettingsCard(title = "基础设置") {
                    // These four flows are collected inside the card's content lambda, so a change
                    // in any of them recomposes this card. This one is read through value rather
                    // than by delegation, which gives the same result.
                    val ignoreBatteryOptimization = ignoreBatteryOptimizationState.stateFlow.collectAsState()
                    val notification by notificationState.stateFlow.collectAsState()
                    val notificationListener by notificationListenerState.stateFlow.collectAsState()
                    val a11y by A11yService.isRunning.collectAsState()
                    // True when any one of the four checks fails. For example, notification
                    // allowed, listener allowed and battery exemption granted, but A11yService not
                    // running, gives true and shows the red dot.
                    val reqPermission =
                        !notification || !notificationListener || !a11y || !ignoreBatteryOptimization.value

                    // Three entries fill one row, and FunctionGrid pads it with one Spacer. The
                    // guide entry opens a browser page whose URL comes from a string resource,
                    // while the other two use in-app routes.
                    val ret = listOf(
                        FunctionItemData(
                            text = "使用指南",
                            iconRes = R.mipmap.ic_xinshou,
                            showIndicator = false,
                            isShow = true,
                            onClick = { context.openBrowser(getString(R.string.zhinan_url), "使用指南") },
                        ),
                        FunctionItemData(
                            text = "权限设置",
                            iconRes = R.mipmap.icon_quanxian,
                            showIndicator = reqPermission,
                            onClick = { navController.navigate("question_permission") },
                        ),
                        FunctionItemData(
                            text = "故障检测",
                            iconRes = R.mipmap.ic_state_check,
                            onClick = { navController.navigate("check_run_state") },
                        ),
                    )
                    // Only the permission entry's indicator depends on the collected flags, but
                    // the whole list is rebuilt on every recomposition of this card.
                    FunctionGrid(ret)
                }
            }
            item {
                // 播报功能
                SettingsCard(title = "播报功能") {
                    // Entries give either a resource id or a Material vector. Which one
                    // FunctionItem draws depends on whether iconRes is -1.
                    val ret = listOf(
                        FunctionItemData(
                            text = "报时",
                            imageVector = Icons.Outlined.Timer,
                            onClick = { navController.navigate("report_time") },
                        ),
                        FunctionItemData(
                            text = "蓝牙",
                            iconRes = R.drawable.ic_lanya,
                            onClick = { navController.navigate("bluetooth") },
                        ),
                        FunctionItemData(
                            text = "WiFi",
                            imageVector = Icons.Filled.Wifi,
                            onClick = { navController.navigate("wifi") },
                        ),
                        FunctionItemData(
                            text = "电池",
                            iconRes = R.drawable.ic_battery,
                            onClick = { navController.navigate("battery") },
                        ),
                    )
                    FunctionGrid(ret)

                }
            }
            // Four entries fill the row; 来电报号 is the incoming-call report the Mine page names.
            item {
                //  播报设置
                SettingsCard(title = "播报设置") {
                    // Each tap maps one-to-one to a route string. Renaming a destination in the
                    // nav graph means updating the matching string here.
                    val ret = listOf(
                        FunctionItemData(
                            text = "声音设置",
                            iconRes = R.mipmap.icon_music,
                            onClick = { navController.navigate("sound_setting") },
                        ),
                        FunctionItemData(
                            text = "播报时段",
                            iconRes = R.drawable.ic_clock_vector,
                            onClick = { navController.navigate("report_period") },
                        ),
                        FunctionItemData(
                            text = "高级",
                            iconRes = R.drawable.ic_menu_manage,
                            onClick = { navController.navigate("advanced_setting") },
                        ),
                        FunctionItemData(
                            text = "来电报号",
                            imageVector = Icons.Filled.Phone,
                            onClick = { navController.navigate("report_setting") },
                        ),
                    )
                    FunctionGrid(ret)
                }
            }
        }
    }
}

/**
 * Wraps any grid or content in a rounded, flat card with a title. The lambda runs in ColumnScope,
 * so callers can use Column modifiers such as weight.
 */
@Composable
fun SettingsCard(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // The surface colour at 80% alpha lets the screen background show through slightly. Zero
    // elevation leaves the card without a shadow.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.8f)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)

    ) {
        // The 16dp inner padding applies to both the title and the content, so grids line up with
        // the title's left edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(
                modifier = Modifier.padding(bottom = 16.dp),
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
            // Content is drawn after the title in the same Column, so it always appears beneath it
            // with the title's 16dp bottom gap.
            content()
        }
    }
}

/**
 * Renders SettingsScreen, not MainScreen, with a white background and system UI frame in the IDE
 * preview.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true, showSystemUi = true)
fun SettingsScreenPreview() {
    SettingsScreen()
}
