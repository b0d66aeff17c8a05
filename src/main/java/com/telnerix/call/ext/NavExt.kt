/*
 * Gives composables the navigation controller; reading it where none is provided throws.
 */
package com.telnerix.call.ext

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

val LocalNavController = staticCompositionLocalOf<NavHostController> {
    throw IllegalStateException("not found DestinationsNavigator")
}
