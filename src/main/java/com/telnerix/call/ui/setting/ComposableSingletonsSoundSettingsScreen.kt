/*
 * Gives a sound settings screen fixed composable lambdas: a resource-based title, a back arrow and
 * a row-scoped label for a sound test control.
 */
package com.telnerix.call.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telnerix.call.R

object ComposableSingletonsSoundSettingsScreen {

    internal val titleText: @Composable () -> Unit = {
        Text(stringResource(R.string.sound_setting))
    }

    /**
     * Unlike the title and label, this description is hard-coded, so it does not change with the
     * locale.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }

    internal val testSoundText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.test_sound))
    }
}
