/*
 * Supplies two prebuilt composable lambdas with no parameters, one showing a Chinese text label
 * and one showing a back-arrow icon.
 */
package com.telnerix.call.ui.`fun`

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object BluetoothScreenComposables {
    val lambda1: @Composable () -> Unit = {
        Text("蓝牙播报")
    }
    /**
     * The string is the contentDescription accessibility services read for the arrow; the object
     * creates this lambda once and every reader gets it.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }

}
