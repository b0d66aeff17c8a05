/*
 * Suspends until it can open the app picker route, carrying the current selection as a
 * comma-joined query value; for example ["a.b", "c.d"] becomes selected=a.b,c.d. If the app-list
 * query permission is already held, it navigates at once. Otherwise it first waits on an
 * explanatory dialog, then on the permission request, and then navigates.
 */
package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.telnerix.call.permission.canQueryPkgState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.waitResult

/**
 * Opens the app picker; without the app-list permission it first explains and requests it.
 */
suspend fun NavigateToLimitAddApp(
    mainActivity: MainActivity,
    navController: NavController,
    canQueryPkg: State<Boolean>,
    appPackageNames: State<List<String>>,
) {
    if (canQueryPkg.value) {
        navController.navigate("limit_add_app?selected=${appPackageNames.value.joinToString(",")}")
    } else {
        // waitResult suspends until the dismissible dialog closes, so the permission request never
        // appears on top of it.
        mainActivity.mainVm.dialogFlow.waitResult("应用列表权限", "展示应用列表需要应用列表权限", "确定", dismissible = true)
        mainActivity.requiredPermission(canQueryPkgState)
        // The selection is read again here, after both suspensions, so it reflects any change made
        // while waiting.
        navController.navigate("limit_add_app?selected=${appPackageNames.value.joinToString(",")}")
    }
}
