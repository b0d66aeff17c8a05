package com.telnerix.call.ui.whitelist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.telnerix.call.ui.components.SearchView
import com.telnerix.call.ui.hll.NotificationList

/**
 * 白名单通知屏幕入口
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhitelistNotificationsScreen(
    onNavigateBack: () -> Unit,
    model: WhitelistNotificationsViewModel = viewModel()
) {
    // Each new state emitted by the view model recomposes the screen from this one snapshot.
    val uiState by model.uiState.collectAsState()
    // Remembered so the scroll position survives recomposition when the notifications or query
    // change.
    val listState = rememberLazyListState()
    
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = {
                        Text(
                            text = "Early Alert",
                            style = MaterialTheme.typography.titleLarge.copy(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = (-0.36).sp,
                                color = MaterialTheme.colorScheme.primary
                            )
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onNavigateBack) {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "返回"
                            )
                        }
                    }
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // The query lives in the view model. Each edit goes through updateSearchQuery and
            // returns through uiState, so the field shows only what the model stored.
            SearchView(
                query = uiState.searchQuery,
                onQueryChange = model::updateSearchQuery
            )
            
            // The select and move callbacks both toggle the item's selection by id. Group lists
            // are empty, group handlers do nothing, and edit mode and loading are fixed at false
            // whatever uiState holds.
            NotificationList(
                notifications = uiState.notifications,
                searchQuery = uiState.searchQuery,
                selectedItems = uiState.selectedItems,
                selectedGroups = emptyList(),
                expandedGroups = emptyList(),
                isEditMode = false,
                isLoading = false,
                onToggleSelect = { item -> model.toggleItemSelection(item.id) },
                onMoveToTarget = { item -> model.toggleItemSelection(item.id) },
                onToggleGroupSelect = { },
                onMoveGroupToTarget = { },
                onMoveAllToTarget = { },
                listState = listState,
                onToggleGroupExpand = { }
            )
        }
    }
}
