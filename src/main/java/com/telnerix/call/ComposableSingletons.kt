package com.telnerix.call

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Built once when the class loads. Each field wraps one of the shared ComposableScreenRoute
 * instances, so no new route object is made per use.
 */
object ComposableSingletons {
    val mainScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableScreenRoute.MAIN_SCREEN(this, it) }
    val hllMainScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableScreenRoute.HLL_MAIN_SCREEN(this, it) }
    val appNotifyScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ComposableScreenRoute.APP_NOTIFY_SCREEN(this, it) }
}
