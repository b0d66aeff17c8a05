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

    internal val lambda_1: @Composable () -> Unit = {
        Text(stringResource(R.string.feedback))
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
    }

    /**
     * lambda_2 is read when this runs, so the button shows the same shared back-arrow instance.
     */
    internal val lambda_3: @Composable () -> Unit = {
        IconButton(onClick = SingletonAccessor(0), content = lambda_2)
    }

    internal val lambda_4: @Composable () -> Unit = {
        Icon(Icons.Filled.OpenInNew, contentDescription = stringResource(R.string.back))
    }
}
