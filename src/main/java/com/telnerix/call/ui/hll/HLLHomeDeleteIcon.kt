/*
 * Draws the outlined delete icon as a composable lambda object, with no content description.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object HLLHomeDeleteIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(Icons.Outlined.Delete, null)
    }
}
