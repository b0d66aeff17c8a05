/*
 * Supplies the filter screen's fixed composable pieces as top-level lambdas. The title and the
 * tips text come from string resources. The back arrow, the placeholders, the add labels for the
 * keyword and tip inputs, and a tinted delete icon use literals or built-in icons.
 */
package com.telnerix.call.ui.reportsetting

import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telnerix.call.R
import com.telnerix.call.theme.Blue700
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * Static composable parts of the filter screen.
 */
internal val filterTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.report_filter))
}

internal val filterBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回"
    )
}

internal val filterWhiteInputTips: @Composable () -> Unit = {
    Text(text = stringResource(R.string.white_input_tips))
}

/**
 * Typed with a RowScope receiver, so it fits a Row-scoped content slot such as a button's.
 * filterAddTipText has the same shape and text.
 */
internal val filterAddKeywordText: @Composable RowScope.() -> Unit = {
    Text(text = "添加")
}

internal val filterKeywordPlaceholder: @Composable () -> Unit = {
    Text(text = "输入关键字，点击 +")
}

internal val filterAddTipText: @Composable RowScope.() -> Unit = {
    Text(text = "添加")
}

internal val filterTipPlaceholder: @Composable () -> Unit = {
    Text(text = "输入提示语")
}

/**
 * An explicit Blue700 tint overrides the content color that the icon would otherwise inherit.
 */
internal val filterDeleteIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = "删除",
        tint = Blue700
    )
}
