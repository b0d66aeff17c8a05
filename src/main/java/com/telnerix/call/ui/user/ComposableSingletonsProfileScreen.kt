/*
 * Stores the profile screen's title text and back-arrow icon as composable lambdas created once in
 * one object, so every read returns the same instance.
 */
package com.telnerix.call.ui.user

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object ComposableSingletonsProfileScreen {
    val lambda1: @Composable () -> Unit = {
        Text("个人中心")
    }

    /**
     * The content description labels the back arrow for accessibility services.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }
}
