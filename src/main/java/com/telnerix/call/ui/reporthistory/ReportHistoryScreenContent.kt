/*
 * Draws the report history screen as a column holding a scrollable tab row, an optional keyword
 * chip row and the notification list. Every part reads the one State<ReportHistoryUiState> through
 * uiState.value and sends user actions to ReportHistoryViewModel. ReportHistoryScreenContent keeps
 * the screen's dependencies and is called as a composable with the scaffold's inner padding. The
 * top-level functions are the actions that rows and chips run: selecting a record or searching by
 * its app, launching an app, toggling a selection, speaking a record's text and filling the
 * keyword row.
 */
package com.telnerix.call.ui.reporthistory

import android.content.Intent
import android.content.pm.PackageManager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.blankj.utilcode.util.AppUtils
import com.telnerix.call.R
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.ui.hll.NotificationTab
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.SpeakBean
import com.telnerix.call.utils.TTS

/**
 * Because of the invoke operator, an instance is built once with its dependencies and then called
 * like a composable, as ReportHistoryScreenContent(...)(innerPadding); context is the MainActivity
 * that launchApp starts activities from.
 */
internal class ReportHistoryScreenContent(
    private val uiState: State<ReportHistoryUiState>,
    private val viewModel: ReportHistoryViewModel,
    private val onGoFilterScreen: () -> Unit,
    private val packageManager: PackageManager,
    private val context: MainActivity,
    private val listState: LazyListState,
) {
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues,
    ) {
        // The tab row, the optional keyword row and the notification list stack in that order,
        // inside the padding passed to invoke.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
        ) {
            // Tab Row
            ScrollableTabRow(
                selectedTabIndex = uiState.value.selectedTab.ordinal,
                modifier = Modifier.fillMaxWidth(),
                edgePadding = 0.dp,
            ) {
                // The tabs are drawn inside the row; selectedTabIndex above is the NotificationTab
                // ordinal, so the first declared tab is index 0.
                ReportHistoryTabs(viewModel, uiState)()
            }

            // Keywords Row
            if (
                (
                    (
                        (uiState.value.selectedTab == NotificationTab.BLACKLISTED)
                    )
                    ||
                    (
                        (uiState.value.selectedTab == NotificationTab.WHITELISTED)
                    )
                ) &&
                if (
                    (
                        (uiState.value.selectedTab == NotificationTab.BLACKLISTED)
                    )
                ) {
                    uiState.value.blacklistKeywords.isNotEmpty()
                } else {
                    // Only WHITELISTED reaches this branch, because the OR test above lets through
                    // only the two list tabs.
                    uiState.value.whitelistKeywords.isNotEmpty()
                }
            ) {
                // This is reached only on the BLACKLISTED or WHITELISTED tab, and only when that
                // tab's keyword list is non-empty. On every other tab the whitelist search chips
                // below take their place.
                val keywords = if (
                    (
                        (uiState.value.selectedTab == NotificationTab.BLACKLISTED)
                    )
                ) {
                    // Chosen by the same tab test as the condition, so the list here is never
                    // empty.
                    uiState.value.blacklistKeywords
                } else {
                    uiState.value.whitelistKeywords
                }
                // Each chip's close icon removes its keyword from the list matching the current
                // tab.
                LazyRow(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    content = ReportHistoryHighlightLambda(keywords, viewModel, uiState, onGoFilterScreen),
                )
            } else if (uiState.value.whitelistKeywords.isNotEmpty()) {
                // On the other tabs the whitelist keywords are search chips: a chip searches for
                // its keyword, and the filter icon after them opens the filter screen.
                val keywords = uiState.value.whitelistKeywords
                // This branch also runs on BLACKLISTED or WHITELISTED when that tab's own list is
                // empty: on BLACKLISTED with no blacklist keywords and whitelist ["a"], the first
                // test fails and this row shows one search chip for "a".
                LazyRow(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The chip content is built once for the row and then called per index with
                    // the item scope as receiver.
                    val chip = ReportHistorySearchItem(keywords, viewModel, uiState)
                    // Keys come from the keyword strings through the identity lambda, one item per
                    // whitelist keyword.
                    items(
                        count = keywords.size,
                        key = ReportHistoryItemKey({ it }, keywords),
                        contentType = ReportHistoryItemContentType(ReportHistoryItemKeyNull, keywords),
                    ) { index -> chip(this, index) }
                    // Added after the chips, so the filter icon is always the last element of the
                    // row.
                    item { ReportHistoryFilterItem(onGoFilterScreen)(this) }
                }
            }

            // Notifications List
            NotificationList(
                uiState.value.notifications,
                uiState.value.searchQuery,
                uiState.value.selectedItems,
                ReportHistoryRecordPackageLambda(0, viewModel, uiState),
                ReportHistoryViewModelRecordLambda(viewModel, 0),
                { record: NotificationRecord ->
                    ReportHistoryRecordMapper(0)(record)
                },
                ReportHistoryViewModelRecordLambda(viewModel, 1),
                ReportHistoryRecordPackageLambda(1, packageManager, context),
                listState,
            )
        }
    }
}

/**
 * A tap works in two modes: while any record is selected it adds or removes this record's id, as
 * when selectedItems is {"7"} and record "9" is tapped; with nothing selected it searches instead.
 */
fun selectOrSearchApp(viewModel: ReportHistoryViewModel, uiState: State<ReportHistoryUiState>, item: NotificationRecord) {
    if (((uiState.value.selectedItems.isNotEmpty()))) {
        viewModel.toggleItemSelection(item.id)
    } else {
        // The query becomes the app label that AppUtils resolves from the package name, not the
        // package name itself.
        viewModel.updateSearchQuery(AppUtils.getAppName(item.packageName))
    }
}

/**
 * When getLaunchIntentForPackage returns null, as for a package without a launch activity, the
 * chain stops and nothing starts.
 */
fun launchApp(packageManager: PackageManager, context: MainActivity, packageName: String) {
    // Any exception from resolving or starting the activity is caught and dropped, so a failed
    // launch leaves the screen unchanged.
    try {
        packageManager
            .getLaunchIntentForPackage(packageName)
            ?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            ?.let { context.startActivity(it) }
    } catch (e: Exception) {
    }
}

/**
 * Toggles unconditionally, unlike selectOrSearchApp, which toggles only while a selection exists.
 */
fun toggleRecordSelection(viewModel: ReportHistoryViewModel, record: NotificationRecord) {
    viewModel.toggleItemSelection(record.id)
}

/**
 * Hands the record's content text, wrapped in a SpeakBean, to the shared TTS instance.
 */
fun speakContent(it: NotificationRecord) {
    TTS.instance.speak(
        SpeakBean(it.content),
    )
}

/**
 * The keyword row of the black and white tabs; ReportHistoryHighlightLambda(keywords, viewModel,
 * uiState, onGoFilterScreen) calls it as the LazyRow's content.
 */
fun populateKeywordRow(
    keywords: List<String>,
    viewModel: ReportHistoryViewModel,
    uiState: State<ReportHistoryUiState>,
    onGoFilterScreen: () -> Unit,
    scope: LazyListScope,
) {
    // with(scope) makes items and item resolve against the LazyListScope of the row being built.
    with(scope) {
        // The chip's own onClick does nothing; a keyword is removed only by tapping its leading
        // close icon.
        items(keywords) { keyword ->
            AssistChip(
                onClick = {},
                label = { Text(keyword) },
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.baseline_close),
                        contentDescription = stringResource(R.string.ic_delete),
                        modifier = Modifier.clickable(onClick = {
                            viewModel.removeHighlight(
                                keyword,
                                if (
                                    (
                                        (
                                            uiState.value.selectedTab ==
                                                NotificationTab.BLACKLISTED
                                        )
                                    )
                                ) {
                                    // The tab is read from uiState.value when the icon is clicked,
                                    // so the keyword is removed as BLACK while the blacklisted tab
                                    // is open and as WHITE otherwise.
                                    HighlightType.BLACK
                                } else {
                                    HighlightType.WHITE
                                },
                            )
                        }),
                        tint = Color.Unspecified,
                    )
                },
            )
        }
        // The filter button is the last item after the chips and opens the filter screen through
        // onGoFilterScreen.
        item {
            IconButton(
                onClick = onGoFilterScreen,
            ) {
                Icon(
                    painter = painterResource(R.drawable.baseline_filter_alt),
                    contentDescription = stringResource(R.string.keyword_filter),
                    modifier = Modifier.padding(top = 2.dp),
                )
            }
        }
    }
}
