/*
 * Shows the whitelist notification list with a search bar, driven by the view model's UI state and
 * the shared settings state. Edits in the search box and taps on an app icon both go to the view
 * model's search query, and that query flows back through the UI state to the list. Taps and long
 * presses toggle selected ids, and the list enters select mode while any id is selected. Speak
 * requests go to MainActivity's view model and do nothing when the context is not a MainActivity.
 */
package com.telnerix.call.ui.whitelist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainActivity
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
    // Each new state recomposes the screen, so notifications, query and selection always come from
    // one snapshot.
    val uiState by model.uiState.collectAsState()
    // Remembered so the scroll position survives recomposition, such as when a selection changes.
    val listState = rememberLazyListState()
    // Only the whitelist keywords are read from the shared settings; any change to them recomposes
    // and re-highlights the list.
    val settings by SharedStateHolder.state.collectAsState()
    // Hosted by MainActivity's navigation graph: its view model speaks a record.
    val mainVm = (LocalContext.current as? MainActivity)?.mainVm
    
    // The padding values passed to the content keep the list below the top bar.
    Scaffold(
        topBar = {
            Column {
                // Back navigation is left to the caller through onNavigateBack.
                TopAppBar(
                    title = whitelistTitle,
                    navigationIcon = {
                        IconButton(onClick = onNavigateBack, content = backIcon)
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
            // The query is hoisted: the field shows the view model's query and sends each edit
            // back to it.
            SearchView(
                query = uiState.searchQuery,
                onQueryChange = model::updateSearchQuery
            )
            
            // A tap and a long press both toggle the item's selection by id; the whitelist keywords
            // are highlighted. The list is whole (no pages), so nothing loads more.
            NotificationList(
                notifications = uiState.notifications,
                searchQuery = uiState.searchQuery,
                selectedItems = uiState.selectedItems,
                whitelistKeywords = settings.reportSettingConfig.whitelist,
                blacklistKeywords = emptyList(),
                isLoadingMore = false,
                hasMoreData = false,
                onItemClick = { item -> model.toggleItemSelection(item.id) },
                onItemLongClick = { item -> model.toggleItemSelection(item.id) },
                onSpeakClick = { item -> mainVm?.speakNotification(item) },
                onFavClick = { },
                onAppIconClick = { appName -> model.updateSearchQuery(appName) },
                onLoadMoreData = { },
                listState = listState,
                isListInSelectMode = uiState.selectedItems.isNotEmpty()
            )
        }
    }
}
