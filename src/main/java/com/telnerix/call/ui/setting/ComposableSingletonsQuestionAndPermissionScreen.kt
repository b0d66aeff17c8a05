/*
 * Supplies a fixed title and back-arrow icon for a question and permission screen. The title is a
 * literal string, while the icon's description comes from resources, so only the description
 * follows the locale.
 */
package com.telnerix.call.ui.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telnerix.call.R

object ComposableSingletonsQuestionAndPermissionScreen {

    internal val titleText: @Composable () -> Unit = {
        Text("使用指南")
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
    }
}
