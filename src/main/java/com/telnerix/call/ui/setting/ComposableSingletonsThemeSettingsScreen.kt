/*
 * Supplies a theme settings screen with a fixed title and back-arrow icon. The title is a literal
 * string, while the icon's description is read from resources each time it composes.
 */
package com.telnerix.call.ui.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telnerix.call.R

object ComposableSingletonsThemeSettingsScreen {

    internal val titleText: @Composable () -> Unit = {
        Text("主题设置")
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
    }
}
