/*
 * Provides fixed composable lambdas for a web view screen: a resource-based title, a back-arrow
 * icon, a button that wraps that icon, and an open-in-new icon. lambda_3 composes backIcon as the
 * content of an IconButton and passes SingletonAccessor(0) as its click handler.
 */
package com.telnerix.call.ui.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telnerix.call.R

object ComposableSingletonsWebViewScreen {

    /**
     * The title is looked up again on each composition, so it follows the current configuration.
     */
    internal val feedbackTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.feedback))
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
    }

    /**
     * backIcon is read when this runs, so the button shows the same shared back-arrow instance.
     */
    internal val lambda_3: @Composable () -> Unit = {
        IconButton(onClick = SingletonAccessor(0), content = backIcon)
    }

    internal val openInBrowserIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.OpenInNew, contentDescription = stringResource(R.string.back))
    }
}
