/*
 * Shows a searchable list of installed apps, lets the user tick apps on or off, and hands the
 * chosen package names back to the previous screen. AddAppScreen loads the list through
 * AddAppViewModel once, sends each typed search query to the view model, and filters the list it
 * gets back in uiState. listContent draws each app with AppItem, and a tap toggles that app's
 * selection in the view model. goBack writes the selected package names and a confirmation flag
 * into the previous back stack entry's SavedStateHandle, then pops this screen.
 */
@file:JvmName("AddAppScreenKt")

package com.telnerix.call.ui.`fun`.appnotify

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.blankj.utilcode.util.AppUtils
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.telnerix.call.ui.`fun`.appnotify.`ComposableSingletons$AddAppScreenKt` as Labels

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddAppScreen(
    navController: NavController = rememberNavController(),
    viewModel: AddAppViewModel = hiltViewModel(),
    selected: List<String> = emptyList()
) {
    // The State object itself is kept, not only its value, so listContent can read it inside each
    // item and a row picks up selection changes when that state changes.
    val uiStateState = viewModel.uiState.collectAsState()
    val uiState by uiStateState
    // Holds the text shown in the search field; the LaunchedEffect below forwards each change to
    // the view model.
    val searchQueryState = remember { mutableStateOf("") }
    val searchQuery by searchQueryState

    // 加载应用列表
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition. A later change to
        // selected does not reload the list or the preselection.
        viewModel.loadInstalledApps(selected)
    }

    // 当searchQuery变化时，更新viewModel中的searchQuery
    LaunchedEffect(searchQuery) {
        // The effect restarts each time searchQuery changes, cancelling the previous run.
        // Filtering below reads uiState.searchQuery, so the list follows the view model's copy of
        // the query, not this local text directly.
        viewModel.updateSearchQuery(searchQuery)
    }

    // 处理返回事件
    BackHandler(onBack = AddAppNavCallback(viewModel, navController, 1))
    
    // Recomputed only when the app list or the view model's query changes. An empty query returns
    // allApps unchanged. A query of "chr" keeps an app named "Chrome" or an app with the package
    // "com.android.chrome", because either field may match and case is ignored.
    val filteredApps = remember(uiState.allApps, uiState.searchQuery) {
        if (uiState.searchQuery.isEmpty()) {
            uiState.allApps
        } else {
            uiState.allApps.filter { appInfo ->
                appInfo.appName.contains(uiState.searchQuery, ignoreCase = true) ||
                        appInfo.packageName.contains(uiState.searchQuery, ignoreCase = true)
            }
        }
    }

    val topAppBarState = rememberTopAppBarState()
    // The nested scroll connection on the Scaffold feeds list scrolling to this behavior, so the
    // search bar collapses as the list scrolls up; canScroll always returns true.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = topAppBarState,
        canScroll = { true }
    )

    androidx.compose.material3.Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                modifier = Modifier.statusBarsPadding(),
                title = {
                    // 搜索框
                    OutlinedTextField(
                        value = searchQuery,
                        onValueChange = AddAppTimeSettingCallback(searchQueryState, 0),
                        placeholder = Labels.searchPlaceholder,
                        leadingIcon = Labels.searchIcon,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(6.dp),
                        textStyle = MaterialTheme.typography.bodyLarge.copy(fontSize = 14.sp),
                        shape = RoundedCornerShape(8.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            unfocusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(
                                alpha = 0.12f
                            )
                        ),
                        singleLine = true
                    )
                },
                navigationIcon = {
                    IconButton(onClick = AddAppNavCallback(viewModel, navController, 1), content = Labels.backIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
                scrollBehavior = scrollBehavior,
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // While the view model reports loading, a centred spinner takes the place of the
                // whole list, so an empty filteredApps shows no rows rather than the spinner.
                if (uiState.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = AddAppListCallback(filteredApps, viewModel, uiStateState, 0)
                    )
                }
            }
        }
    )
}

/**
 * The list of apps; AddAppListCallback(filteredApps, viewModel, uiState, 0) calls it as the
 * LazyColumn's content.
 */
fun listContent(
    filteredApps: List<AppInfo>,
    viewModel: AddAppViewModel,
    uiStateState: State<AddAppViewModel.AddAppUiState>,
    scope: LazyListScope,
) {
    with(scope) {
        items(filteredApps) { appInfo ->
            val uiState by uiStateState
            // Selection is matched by packageName, so an AppInfo whose package is in selectedApps
            // shows as ticked even if it is a different instance.
            val isSelected = uiState.selectedApps.any { it.packageName == appInfo.packageName }
            // The row for this app itself is shown greyed out, and neither the
            // row nor its checkbox can toggle it.
            val isEnabled = LocalContext.current.packageName != appInfo.packageName
            // The toggle goes to the view model, which owns selectedApps; the new state reaches
            // this row through uiStateState.
            val appInfoCallBack = { viewModel.toggleAppSelection(appInfo) }
            AppItem(
                app = appInfo,
                isSelected = isSelected,
                onClick = appInfoCallBack,
                isEnabled = isEnabled
            )
        }
    }
}

/**
 * 处理返回事件
 * @param viewModel 用于获取当前选中的应用
 * @param navController 用于页面导航
 */
fun goBack(
    viewModel: AddAppViewModel,
    navController: NavController
) {
    // 获取当前选中的应用包名
    val selectedPackageNames = viewModel.getSelectedPackageNames()
    
    // 找到上一个BackStackEntry并更新其SavedStateHandle
    val previousEntry = navController.previousBackStackEntry
    
    // When there is no previous entry, nothing is written, but popBackStack still runs. The values
    // are set before the pop, so the previous screen can read "selected_apps" and
    // "confirmed_selection" once it is back on top.
    previousEntry?.savedStateHandle?.apply {
        set("selected_apps", selectedPackageNames)
        set("confirmed_selection", true)
    }

    // 返回上一页
    navController.popBackStack()
}


/**
 * Emits one row and then a divider as siblings, so the caller's layout stacks them. The row and
 * the checkbox each take onClick through a wrapper. When isEnabled is false, the row's clickable
 * is off, the checkbox gets no change handler and is disabled, and the name is drawn at 0.38
 * alpha.
 */
@Composable
fun AppItem(
    app: AppInfo, 
    isSelected: Boolean, 
    onClick: () -> Unit, 
    isEnabled: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable(enabled = isEnabled, onClick = AppNavigationSupplier(onClick, 3))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 应用图标
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            // The icon is looked up by package name on each composition of this row. When the
            // lookup gives null, the 40dp box shows only its surfaceVariant background.
            val drawable = AppUtils.getAppIcon(app.packageName)
            if (drawable != null) {
                Image(
                    painter = rememberDrawablePainter(drawable),
                    contentDescription = app.appName,
                    modifier = Modifier.size(32.dp)
                )
            }
        }

        // 应用名称
        Text(
            text = app.appName + if (app.isSystemOrLauncher()) " (系统应用)" else "",
            fontSize = 16.sp,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            color = if (isEnabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // 复选框
        Checkbox(
            checked = isSelected,
            onCheckedChange = if (isEnabled) AppNotifyStringCallback(onClick, 3) else null,
            enabled = isEnabled
        )
    }

    // Inset 16dp on both sides and drawn at 0.12 alpha, so it separates rows without reaching the
    // screen edges.
    HorizontalDivider(
        modifier = Modifier.padding(end = 16.dp, start = 16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.12f)
    )
}

@Preview
@Composable
fun AppItemPreview() {
    // Only packageName and appName are set, and the other AppInfo fields keep their defaults. The
    // row is previewed enabled and ticked, since isSelected is true and isEnabled uses its
    // default.
    val appInfo = AppInfo(
        packageName = "com.android.chrome",
        appName = "Chrome"
    )
    MaterialTheme {
        Surface {
            AppItem(appInfo, true, { AppNotifyPreviewSupplier(0)() })
        }
    }
}

@Preview
@Composable
fun AddAppScreenPreview() {
    // Previews the full screen body supplied by Labels.screenSurface inside the default
    // MaterialTheme.
    MaterialTheme(content = Labels.screenSurface)
}
