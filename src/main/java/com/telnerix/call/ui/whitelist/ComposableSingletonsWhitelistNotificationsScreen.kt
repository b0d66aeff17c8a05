package com.telnerix.call.ui.whitelist

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.telnerix.call.StringResources
import icons.NavigationIcons
import text.Strings

/**
 * # WhitelistNotifications Screen Composable Singletons.
 */
internal val whitelistTitle: @Composable () -> Unit = {
    Text(text = "白名单通知")
}

/**
 * The content description is looked up from string resources through the current composer, so it
 * follows the app's locale.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        NavigationIcons.back(),
        contentDescription = Strings.get(currentComposer, StringResources.back),
    )
}
