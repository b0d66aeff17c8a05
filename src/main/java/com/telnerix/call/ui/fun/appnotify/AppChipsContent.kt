/*
 * Renders one rounded chip for each app in the observed list, showing the app's icon (or a
 * same-sized placeholder circle), its name and a close button. Reading apps.value inside the
 * composable ties the chips to that State, so the chips are redrawn when the list changes. Each
 * close button's click handler is an AppGroupConfigCallback built from 2, the shared view model
 * and that chip's app, so the app goes with the callback.
 */
package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.AppUtils
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * Chips for the apps in the group, each with its icon, name and a remove button.
 */
@OptIn(ExperimentalLayoutApi::class)
class AppChipsContent(
    private val apps: State<List<AppInfo>>,
    private val viewModel: AppGroupConfigViewModel,
) {

    @Composable
    fun invoke(flowRowScope: FlowRowScope) {
        // Chips follow list order, and an empty list draws nothing.
        apps.value.forEach { app ->
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                    .padding(4.dp)
                    .wrapContentWidth(),
            ) {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is looked up by package name on every recomposition; a null result,
                    // for example when the package cannot be resolved, takes the placeholder
                    // branch.
                    val icon = AppUtils.getAppIcon(app.packageName)
                    if (icon != null) {
                        // rememberDrawablePainter wraps the platform Drawable as a Compose
                        // Painter; the 20dp size and circular clip match the placeholder, so chips
                        // keep the same shape either way.
                        Image(
                            painter = rememberDrawablePainter(icon),
                            contentDescription = app.appName,
                            modifier = Modifier.size(20.dp).clip(CircleShape),
                        )
                    } else {
                        // Placeholder circle when the app icon can't be loaded
                        Spacer(modifier = Modifier.size(20.dp).background(MaterialTheme.colorScheme.surfaceVariant, shape = CircleShape))
                    }
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(app.appName, fontSize = 11.sp)
                    // With 4dp padding on every side, the 25dp button leaves 25 - 2 × 4 = 17dp for
                    // the close icon.
                    IconButton(
                        onClick = AppGroupConfigCallback(2, viewModel, app),
                        modifier = Modifier.size(25.dp).padding(4.dp).align(Alignment.CenterVertically),
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        }
    }
}
