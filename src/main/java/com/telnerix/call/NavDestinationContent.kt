/*
 * Maps an integer route index to one screen composable, as a function object that a navigation
 * graph can take as destination content. Each call reads routeIndex and picks one branch. That
 * branch either passes the shared navController straight to the screen or wraps it in a remembered
 * NavigateBackAction carrying its own integer code. Branches 6 and 7 also read string arguments
 * from the back stack entry, and any index outside 0 to 22 shows WifiScreen.
 */
package com.telnerix.call

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnerix.call.ui.`fun`.BatteryScreen
import com.telnerix.call.ui.`fun`.BluetoothScreen
import com.telnerix.call.ui.`fun`.IncomingScreen
import com.telnerix.call.ui.`fun`.ReportTimeScreen
import com.telnerix.call.ui.`fun`.WifiScreen
import com.telnerix.call.ui.`fun`.appnotify.AddAppScreen
import com.telnerix.call.ui.`fun`.appnotify.AppGroupConfigScreen
import com.telnerix.call.ui.invite.InviteScreen
import com.telnerix.call.ui.member.MembershipScreen
import com.telnerix.call.ui.reporthistory.ReportHistoryScreen
import com.telnerix.call.ui.reportsetting.AdvancedSettingScreen
import com.telnerix.call.ui.reportsetting.FilterScreen
import com.telnerix.call.ui.reportsetting.ReportPeriodScreen
import com.telnerix.call.ui.reportsetting.ReportSettingScreen
import com.telnerix.call.ui.setting.AboutScreen
import com.telnerix.call.ui.setting.CheckRunStateScreen
import com.telnerix.call.ui.setting.SoundSettingsScreen
import com.telnerix.call.ui.setting.ThemeSettingsScreen
import com.telnerix.call.ui.user.ProfileScreen
import com.telnerix.call.ui.user.PasswordLoginScreen
import com.telnerix.call.ui.user.SmsLoginScreen
import com.telnerix.call.ui.user.WeChatLoginScreen
import com.telnerix.call.ui.whitelist.WhitelistNotificationsScreen

/** Composable destination content; [routeIndex] selects which screen is shown. */
class NavDestinationContent(
    val navController: NavHostController,
    val routeIndex: Int
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Composes exactly one screen per call, and p2 supplies route arguments for branches 6 and 7.
     */
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        when (routeIndex) {
            0 -> {
                // Keying remember on navController keeps the same callback across recompositions
                // and rebuilds it only when a different controller arrives. The code matches
                // routeIndex only for branches 0 to 5; from branch 10 on, the codes run 6, 8, 9,
                // 10 and upward, so they cannot be derived from routeIndex.
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 0) }
                BatteryScreen(onNavigateBack = onNavigateBack)
            }
            1 -> {
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 1) }
                MembershipScreen(onNavigateBack = onNavigateBack)
            }
            2 -> {
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 2) }
                ReportPeriodScreen(onNavigateBack = onNavigateBack)
            }
            3 -> {
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 3) }
                FilterScreen(onNavigateBack = onNavigateBack)
            }
            4 -> {
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 4) }
                ReportSettingScreen(onNavigateBack = onNavigateBack)
            }
            5 -> {
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 5) }
                AdvancedSettingScreen(onNavigateBack = onNavigateBack)
            }
            6 -> {
                val backStackEntry = p2
                val arguments = backStackEntry.arguments
                // A null arguments bundle and a missing groupId key both give an empty string, so
                // AppGroupConfigScreen always receives a non-null id.
                val groupId = arguments?.getString("groupId")?: ""
                AppGroupConfigScreen(navController = navController, groupId = groupId)
            }
            7 -> {
                val arguments = p2.arguments
                val selected = arguments?.getString("selected")?: ""
                // Splitting an empty string yields one empty element, so the check turns "" into
                // an empty list, while "a,b" gives [a, b]. Items are not trimmed: "a, b" gives [a,
                // " b"].
                val selectedList = if (selected.isNotEmpty()) selected.split(",") else emptyList()
                AddAppScreen(navController = navController, selected = selectedList)
            }
            8 -> {
                // The login, about, invite and profile branches take the controller itself rather
                // than a back callback.
                WeChatLoginScreen(navController = navController)
            }
            9 -> {
                AboutScreen(navController = navController)
            }
            10 -> {
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 6) }
                SoundSettingsScreen(onNavigateBack = onNavigateBack)
            }
            11 -> {
                // The callback is built inline in the argument, but remember still keys it to
                // navController, so its lifetime is the same as in the other branches.
                CheckRunStateScreen(onNavigateBack = remember(navController) { NavigateBackAction(navController, 8) })
            }
            12 -> {
                ThemeSettingsScreen(onNavigateBack = remember(navController) { NavigateBackAction(navController, 9) })
            }
            13 -> {
                InviteScreen(navController = navController)
            }
            14 -> {
                ProfileScreen(navController = navController)
            }
            15 -> {
                WhitelistNotificationsScreen(
                    onNavigateBack = remember(navController) { NavigateBackAction(navController, 10) }
                )
            }
            16 -> {
                SmsLoginScreen(navController = navController)
            }
            17 -> {
                PasswordLoginScreen(navController = navController)
            }
            18 -> {
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 11) }
                // This is the same FilterScreen as branch 3, told apart only by the code 11 given
                // to its callback instead of 3.
                FilterScreen(onNavigateBack = onNavigateBack)
            }
            19 -> {
                // Both callbacks are NavigateBackAction instances that differ only in their codes,
                // 12 and 13, and each is remembered separately.
                val onProductsClick = remember(navController) { NavigateBackAction(navController, 12) }
                val onLoginClick = remember(navController) { NavigateBackAction(navController, 13) }
                ReportHistoryScreen(
                    onProductsClick = onProductsClick,
                    onLoginClick = onLoginClick
                )
            }
            20 -> {
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 14) }
                ReportTimeScreen(onNavigateBack = onNavigateBack)
            }
            21 -> {
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 15) }
                IncomingScreen(onNavigateBack = onNavigateBack)
            }
            22 -> {
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 16) }
                BluetoothScreen(onNavigateBack = onNavigateBack)
            }
            else -> {
                // Any index outside 0 to 22, such as -1 or 23, lands here and shows WifiScreen
                // with code 17.
                val onNavigateBack = remember(navController) { NavigateBackAction(navController, 17) }
                WifiScreen(onNavigateBack = onNavigateBack)
            }
        }
    }

}
