/*
 * Toolbar back button that pops the navigation back stack when tapped, with an arrow icon that
 * mirrors for right-to-left layouts.
 */
package com.telnerix.call.ui.invite

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun NavigateBackIcon(navController: NavHostController) {
    // popBackStack returns false when there is nothing to pop; that result is ignored here.
    IconButton(onClick = { navController.popBackStack() }) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
