package com.telnerix.call.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.ui.components.`ComposableSingletons$SearchViewKt` as Labels

/**
 * A one-line search field: placeholder and search icon, and a clear button while there is text.
 * Its fixed parts are the Labels object's lambdas, so this file has no lambdas of its own for the
 * Compose compiler to gather into an object of that name.
 */
@Composable
fun SearchView(query: String, onQueryChange: (String) -> Unit, modifier: Modifier = Modifier) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = Labels.placeholderText,
        leadingIcon = Labels.searchIcon,
        trailingIcon = if (query.isEmpty()) null else {
            { IconButton(onClick = { onQueryChange("") }, content = Labels.clearIcon) }
        },
        singleLine = true,
        shape = RoundedCornerShape(24.dp),
    )
}
