/*
 * Shows the clear item's label, whose text depends on isLocation, as a composable function object.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ClearLabelContent(private val isLocation: Boolean) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(if (isLocation) "清空消息" else "清空货源")
    }
}
