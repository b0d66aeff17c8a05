package com.telnerix.call.ui.`fun`

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import icons.BackIcon

object BluetoothScreenComposables {
    val lambda1: @Composable () -> Unit = {
        Text("蓝牙播报")
    }
    /**
     * The string is the icon's content description, which screen readers announce aloud.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(BackIcon.get(), "返回")
    }

}
