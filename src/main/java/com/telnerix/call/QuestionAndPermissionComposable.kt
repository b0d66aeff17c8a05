package com.telnerix.call

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.setting.QuestionAndPermissionScreen

/**
 * Supplies the question-and-permission screen to the navigation graph.
 */
class QuestionAndPermissionComposable(
    @JvmField val activity: MainActivity,
    @JvmField val viewModel: MainViewModel,
    @JvmField val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(composable: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The action is rebuilt only when the nav controller changes. Otherwise the earlier
        // NavigateBackAction is reused across calls.
        val function0 = remember(navController) {
            // Id 7 takes the shared branch in NavigateBackAction, not the "filter" route used by
            // id 13.
            NavigateBackAction(navController, 7)
        }
        QuestionAndPermissionScreen(activity, viewModel, function0)
    }
}
