package com.telnerix.call.ui.common.loading

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What the load-more bar at the end of a list shows. */
enum class LoadMoreType {
    LOADING,
    EMPTY_DATA,
    ALL_LOADED
}

/** The spinner of the load-more bar. */
@Composable
fun WeLoading() = CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
