package com.telnerix.call.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.utils.Option

/**
 * A setting row showing the chosen option; tapping it lists every option of the same kind (the
 * companion's allSubObject of the option's sealed class) to choose from.
 */
@Composable
fun TextMenu(
    title: String,
    content: Option<*>,
    onSelectChanged: (Option<*>) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    val options = remember(content) { allOptionsOf(content) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { expanded = true }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Box {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = content.label, color = MaterialTheme.colorScheme.primary)
                Icon(Icons.Filled.ArrowDropDown, contentDescription = title)
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.label) },
                        onClick = {
                            expanded = false
                            onSelectChanged(option)
                        },
                    )
                }
            }
        }
    }
}

private fun allOptionsOf(option: Option<*>): List<Option<*>> = try {
    val kind = option.javaClass.superclass
    val companion = kind.getField("Companion").get(null)
    (companion.javaClass.getMethod("getAllSubObject").invoke(companion) as Array<*>).filterIsInstance<Option<*>>()
} catch (e: ReflectiveOperationException) {
    listOf(option)
}
