/*
 * Builds the report setting screen's fixed parts as top-level composable lambdas: a title, a back
 * arrow and the body. The body reads the NavController from LocalNavController when it is
 * composed. It lays out a scrolling column with one card, and the card's inner text comes from
 * reportSettingCardContent.
 */
package com.telnerix.call.ui.reportsetting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.ext.LocalNavController
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * Static composable parts of the report setting screen.
 */
internal val reportSettingTitle: @Composable () -> Unit = {
    Text(text = "来电报号")
}

internal val reportSettingBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回"
    )
}

/**
 * Typed as a ColumnScope extension because Card's content slot takes a ColumnScope lambda. The
 * inner Column adds 16dp of padding on every side.
 */
internal val reportSettingCardContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = "来电播报设置",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * The caller's paddingValues are applied before the extra horizontal 16dp, so the content clears
 * the bars. The scroll state is remembered, so the scroll position survives recomposition.
 */
internal val reportSettingContent: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
    // The card leads to the incoming-call settings.
    val navController = LocalNavController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // This is the clickable Card overload. Each tap calls navigate("incoming") with no
        // options, so repeated taps push the route again.
        Card(
            onClick = { navController.navigate("incoming") },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            content = reportSettingCardContent
        )
    }
}
