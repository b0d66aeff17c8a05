/*
 * Keeps two parameterless composable lambdas, a Chinese text label and a back-arrow icon, ready to
 * be passed wherever composable content fits.
 */
package com.telnerix.call.ui.`fun`

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object IncomingScreenComposables {
    val lambda1: @Composable () -> Unit = {
        Text("来电报号")
    }
    /**
     * The second argument gives the arrow its accessibility description; because the lambda lives
     * in an object, it is created once and reused.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }

}
