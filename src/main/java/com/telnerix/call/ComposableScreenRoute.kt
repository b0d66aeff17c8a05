package com.telnerix.call

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.telnerix.call.ui.MainScreen
import com.telnerix.call.ui.`fun`.appnotify.AppNotifyScreen
import com.telnerix.call.ui.hll.HLLMainScreen

/**
 * One class serves three screens, chosen by `screen`. Only the three shared instances
 * below are created here.
 */
class ComposableScreenRoute(
    /**
     * 0 selects MainScreen and 1 selects HLLMainScreen. Any other value, not just 2, falls to
     * AppNotifyScreen.
     */
    @JvmField val screen: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(composable: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (screen) {
            0 -> MainScreen()
            1 -> HLLMainScreen()
            // AppNotifyScreen is called with its default view model, unlike the other two
            // screens, which take no arguments.
            else -> AppNotifyScreen()
        }
    }

    companion object {
        @JvmField val MAIN_SCREEN = ComposableScreenRoute(0)
        @JvmField val HLL_MAIN_SCREEN = ComposableScreenRoute(1)
        @JvmField val APP_NOTIFY_SCREEN = ComposableScreenRoute(2)
    }
}
