/*
 * Renders one settings row: a title, an optional second line, and a trailing icon, with the whole
 * row tappable through a throttle-wrapped onClick. The second line appears only when subtitle is
 * non-null. A non-null suffix then adds an underlined, primary-coloured link after the subtitle,
 * and the link is tappable only when suffixClick is given.
 */
package com.telnerix.call.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telnerix.call.ext.throttle

/**
 * The defaults make a title-only row with a gear icon, and iconTint defaults to the theme's
 * onSurface colour, read when the row composes.
 */
@Composable
fun SettingItem(
    title: String,
    subtitle: String? = null,
    suffix: String? = null,
    suffixClick: (() -> Unit)? = null,
    icon: ImageVector = Icons.Default.Settings,
    iconTint: Color = MaterialTheme.colorScheme.onSurface,
    onClick: () -> Unit,
) {
    // The clickable comes before the padding in the chain, so the 8dp vertical padding is part of
    // the tap area.
    Row(
        modifier = Modifier
            .clickable(onClick = throttle { onClick() })
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width the icon leaves, so SpaceBetween pins the
        // icon to the right edge and long text wraps instead of pushing it out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
            )
            // 只有subtitle不为null时才显示第二行
            subtitle?.let { subText ->
                if (suffix != null) {
                    // The subtitle and suffix sit on one line, separated by a 2dp gap.
                    Row {
                        Text(
                            text = subText,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // With suffixClick null the suffix gets the bare Modifier and is only
                        // styled text; otherwise its tap goes through its own throttle wrapper,
                        // separate from the row's.
                        Text(
                            modifier = suffixClick?.let { callBack ->
                                Modifier.clickable(onClick = throttle { callBack() })
                            } ?: Modifier,
                            text = suffix,
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                textDecoration = TextDecoration.Underline,
                            ),
                        )
                    }
                } else {
                    // Without a suffix the subtitle is drawn alone, and a suffix passed without a
                    // subtitle is never shown.
                    Text(
                        text = subText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }

        // The title doubles as the icon's content description for accessibility.
        Icon(
            imageVector = icon,
            contentDescription = title,
            tint = iconTint,
        )
    }
}

@Preview
@Composable
private fun SettingItemPreview() {
    // Fills every optional parameter so both text lines and the suffix link render, with empty
    // callbacks.
    SettingItem(
        title = "标题",
        subtitle = "副标题",
        suffix = "后缀",
        suffixClick = {
        },
        icon = Icons.Default.Settings,
        onClick = {},
    )
}
