/*
 * Holds two fixed composable lambdas, a Chinese text label and a back-arrow icon, that any
 * composable caller can invoke as slot content.
 */
package com.telnerix.call.ui.`fun`

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object BatteryScreenComposables {
    val lambda1: @Composable () -> Unit = {
        Text("电池播报")
    }
    /**
     * The second argument is the icon's content description for accessibility; as an object
     * property, this lambda is built once and shared.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }

}
