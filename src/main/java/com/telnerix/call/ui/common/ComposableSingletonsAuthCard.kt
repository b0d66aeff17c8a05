package com.telnerix.call.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Static composable content used by the auth card.
object ComposableSingletonsAuthCardKt {

    // Label of the permission request outlined button.
    internal val requestPermissionButtonText: @Composable RowScope.() -> Unit = {
        Text("申请权限")
    }
}
