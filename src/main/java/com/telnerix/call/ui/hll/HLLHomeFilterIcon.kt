/*
 * Draws the filled filter-list icon as a reusable composable lambda object; the null description
 * leaves it unlabelled for accessibility services.
 */
package com.telnerix.call.ui.hll

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object HLLHomeFilterIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // No content description, unlike the other icons.
        Icon(Icons.Filled.FilterList, null)
    }
}
