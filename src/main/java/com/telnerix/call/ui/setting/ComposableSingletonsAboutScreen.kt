/*
 * Holds fixed composable lambdas for an about screen: a title, a back-arrow icon, and row-scoped
 * text for a filing number, a privacy link and two contact lines. Each lambda is created once with
 * the object and reused, while its strings are read from resources on every composition.
 */
package com.telnerix.call.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.telnerix.call.R

object ComposableSingletonsAboutScreen {

    internal val titleText: @Composable () -> Unit = {
        Text(stringResource(R.string.about))
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
    }

    /**
     * The prefix is a literal joined to the resource text, and fillMaxWidth lets TextAlign.Center
     * centre across the whole row rather than within the text's own width.
     */
    internal val beianText: @Composable RowScope.() -> Unit = {
        Text(
            text = "备案号:" + stringResource(R.string.beian),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }

    internal val privacyPolicyText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.private_url))
    }

    /**
     * The inner string is passed as the format argument of the outer one. The same applies in
     * wechatText.
     */
    internal val qqGroupText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.add_qq_group, stringResource(R.string.qqNum)))
    }

    internal val wechatText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.my_wx, stringResource(R.string.wx)))
    }
}
