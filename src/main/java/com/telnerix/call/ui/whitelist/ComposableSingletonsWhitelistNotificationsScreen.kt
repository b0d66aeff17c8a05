package com.telnerix.call.ui.whitelist

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.res.stringResource
import com.telnerix.call.StringResources

/**
 * # WhitelistNotifications Screen Composable Singletons.
 */
internal val whitelistTitle: @Composable () -> Unit = {
    Text(text = "白名单通知")
}

/**
 * The content description is looked up from string resources, so it follows the app's locale.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(StringResources.back),
    )
}
