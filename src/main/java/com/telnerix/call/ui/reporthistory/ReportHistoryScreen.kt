/*
 * Renders the report history screen: a top bar with search, selection actions and a select-all
 * button above a list of notification cards. ReportHistoryScreen collects the view model's UI
 * state. It hands the State object, the view model and the activity's MainViewModel to helper
 * builders that draw the title, the actions and the body. NotificationList turns each index of the
 * record list into a card through NotificationListItemContent. NotificationItem draws one card and
 * reads the whitelist and blacklist keywords from the same view model type. HighlightText styles a
 * string with the search match, 11-digit numbers matched as phone numbers, and keyword hits, and
 * routes taps to highlightTap.
 */
package com.telnerix.call.ui.reporthistory

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.blankj.utilcode.util.AppUtils
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds one AnnotatedString whose characters are exactly text, because the pieces appended below
 * cover the string end to end in order, so any range computed on text is valid on the result.
 * Styling is layered: the first case-insensitive hit of highlight, then phone-number runs after
 * it, then every hit of each non-empty entry in items.
 */
@Composable
fun HighlightText(
    text: String,
    highlight: String,
    style: TextStyle,
    textColor: Color = LocalContentColor.current,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    items: List<String> = emptyList(),
    highlightTextColor: Color = MaterialTheme.colorScheme.error,
) {
    val context = LocalContext.current
    // 手机号码匹配
    val phoneRegex = remember { Regex("1[3-9]\\d{9}") }

    // Fast path: with nothing to style there is no annotated string, no layout holder and no tap
    // handler. An items list holding only empty strings still takes the annotated path, where
    // those entries are dropped.
    if (highlight.isEmpty() && items.isEmpty() && !phoneRegex.containsMatchIn(text)) {
        Text(
            text = text,
            color = textColor,
            overflow = overflow,
            maxLines = maxLines,
            style = style,
        )
        return
    }

    // Ranges of all phone matches in the whole text, recomputed when text changes; unlike the blue
    // styling below, this includes numbers that sit before the highlight match. The regex has no
    // boundaries, so a 12-digit run such as 138123456789 yields a match on its first 11 digits.
    val remainingItems = remember(text) {
        phoneRegex.findAll(text).map { it.range }.toList()
    }
    // Holds the latest text layout and is null until the first layout pass; both the tap handler
    // and the onTextLayout callback receive it. It has no key, so it survives a change of text.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    val title = buildAnnotatedString {
        var lastEndIndex = 0
        if (highlight.isNotEmpty()) {
            // Only the first occurrence counts, matched ignoring case: for text "Hello hello" and
            // highlight "hello", range 0..4 turns red and lastEndIndex becomes 5, while the second
            // "hello" stays plain.
            val startIndex = text.indexOf(highlight, 0, true)
            if (startIndex >= 0) {
                append(text.substring(0, startIndex))
                lastEndIndex = startIndex + highlight.length
                append(AnnotatedString(text.substring(startIndex, lastEndIndex), SpanStyle(color = Color.Red)))
            }
        }
        // The phone scan starts after the highlight, so a number before it is appended inside the
        // plain prefix without blue styling, and no number can overlap the red span.
        for (item in phoneRegex.findAll(text, lastEndIndex)) {
            append(text.substring(lastEndIndex, item.range.first))
            append(
                AnnotatedString(
                    item.value,
                    SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline)
                )
            )
            // range.last is inclusive, so +1 steps past the eleventh digit: a match at 6..16 sets
            // lastEndIndex to 17.
            lastEndIndex = item.range.last + 1
        }
        // When the text ends in a match, lastEndIndex equals text.length and no tail is added.
        if (lastEndIndex < text.length) {
            append(text.substring(lastEndIndex))
        }
        // 关键词高亮：每个关键词的每处出现（忽略大小写）都用 highlightTextColor
        items.filter { it.isNotEmpty() }.forEach { item ->
            Regex(Regex.escape(item), RegexOption.IGNORE_CASE).findAll(text).forEach {
                // addStyle works on characters already appended, which is why the exact-copy rule
                // above matters; these spans can lie on top of the red or blue ones. Regex.escape
                // makes the keyword literal, so "a.b" does not match "axb".
                addStyle(SpanStyle(color = highlightTextColor), it.range.first, it.range.last + 1)
            }
        }
    }

    // pointerInput(text) restarts the gesture handler when the text changes, so highlightTap gets
    // the current string together with the ranges computed for it.
    Text(
        text = title,
        modifier = Modifier.pointerInput(text) {
            // 点击号码时打开拨号界面（仅会员）
            highlightTap(layoutResult, remainingItems, context, text)
        },
        color = textColor,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = { ReportHistoryUiStateLambda(layoutResult, 1)(it) },
        style = style,
    )
}

/**
 * Draws one notification card: a header row with app icon, app name, time and a speak button,
 * followed by the title and the content. Search hits are highlighted in all three texts. If the
 * title or content contains a whitelist keyword, those keywords are coloured; otherwise blacklist
 * keywords are, when one matches.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun NotificationItem(
    notification: NotificationRecord,
    searchQuery: String,
    isSelected: Boolean,
    onItemClick: () -> Unit,
    onItemLongClick: () -> Unit,
    onAppIconClick: () -> Unit, // 点击应用图标的回调
    onSpeakClick: () -> Unit, // 重复播放
    onFavClick: () -> Unit,
    appName: String,
    modifier: Modifier = Modifier,
) {
    val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) }
    // Keyed on postTime only, so the current year is read when the card first composes or its time
    // changes. For the current year the leading yyyy- is removed, so yyyy-MM-dd HH:mm:ss becomes
    // MM-dd HH:mm:ss; other years keep the full form.
    val formattedDate = remember(notification.postTime) {
        Date(notification.postTime).let {
            // 检查年份是否相同
            if (SimpleDateFormat("yyyy", Locale.getDefault()).format(it) == SimpleDateFormat(
                    "yyyy",
                    Locale.getDefault()
                ).format(Date())
            ) {
                dateFormat.format(it).replaceFirst(Regex("""^\d{4}-"""), "") // 去掉前面的年份
            } else {
                dateFormat.format(it) // 显示完整日期
            }
        }
    }
    // 获取报表黑白名单

    val viewModel: com.telnerix.call.ui.reporthistory.ReportHistoryViewModel = viewModel()
    // viewModel() without a key returns the instance stored in the nearest ViewModelStoreOwner, so
    // all cards under that owner share one keyword state. Collecting it here recomposes each card
    // when that state changes.
    val uiState by viewModel.uiState.collectAsState()


    val whiteList = uiState.whitelistKeywords
    val blackList = uiState.blacklistKeywords
    // 检查是否在白名单
    val lowerNotificationContent = notification.content.lowercase()
    val lowerNotificationTitle = notification.title.lowercase()
    // Case-insensitive substring test against content or title. An empty keyword matches every
    // notification, because contains("") is true, yet HighlightText skips it when styling.
    val isInWhiteList =
        whiteList.any { lowerNotificationContent.contains(it.lowercase()) || lowerNotificationTitle.contains(it.lowercase()) }
    // 检查是否在黑名单
    val isInBlackList =
        blackList.any { lowerNotificationContent.contains(it.lowercase()) || lowerNotificationTitle.contains(it.lowercase()) }

    // Selected cards get a half-transparent surfaceVariant background; the others use the plain
    // surface colour.
    val containerColor =
        if (isSelected) MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f) else MaterialTheme.colorScheme.surface

    // Taps and long presses anywhere on the card go to onItemClick and onItemLongClick. The two
    // icons are excluded because their own clickables consume the tap.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .combinedClickable(
                onLongClick = onItemLongClick,
                onClick = onItemClick,
            ),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // AppUtils.getAppIcon looks the icon up by package name, and AsyncImage takes
                    // the result as its model. Tapping it calls onAppIconClick instead of the card
                    // click.
                    AsyncImage(
                        model = AppUtils.getAppIcon(notification.packageName),
                        contentDescription = appName,
                        modifier = Modifier
                            .size(35.dp)
                            .combinedClickable(onClick = onAppIconClick)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // 应用名称
                    HighlightText(
                        appName,
                        searchQuery,
                        MaterialTheme.typography.titleMedium,
                    )
                    // The weighted spacer pushes the time and the speak icon to the end of the
                    // row.
                    Spacer(modifier = Modifier.weight(1f))
                    // 应用时间
                    Text(
                        text = formattedDate,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Icon(
                        Icons.Filled.RecordVoiceOver,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .combinedClickable(onClick = onSpeakClick),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                // 通知标题
                if (notification.title.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // The title is limited to one line. Whitelist keywords win over blacklist
                    // ones, so when both lists match, only whitelist words are coloured.
                    HighlightText(
                        notification.title,
                        searchQuery,
                        MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        items = if (isInWhiteList) whiteList else if (isInBlackList) blackList else emptyList(),
                        highlightTextColor = Color.Red
                    )
                }
                Row {
                    // 通知内容
                    if (notification.content.isNotEmpty()) {
                        // The content shows up to 15 lines and uses the same keyword choice as the
                        // title.
                        HighlightText(
                            text = notification.content,
                            highlight = searchQuery,
                            style = MaterialTheme.typography.bodyMedium,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 15,
                            overflow = TextOverflow.Ellipsis,
                            items = if (isInWhiteList) whiteList else if (isInBlackList) blackList else emptyList(),
                            highlightTextColor = Color.Red
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

@Preview
@Composable
fun NotificationItemPreview() {
    // An unread record stamped with the current time, shown unselected with an empty query and
    // no-op callbacks. Since its texts hold no phone number, HighlightText takes the plain path
    // unless the view model's keywords match.
    val mockNotification = NotificationRecord(
        "1",
        "user@example.com",
        "com.example.app",
        "Example App",
        "Example Notification",
        "This is an example notification.",
        ReadState.UNREAD,
        "",
        "",
        false,
        false,
        false,
        false,
        System.currentTimeMillis(),
        0L,
        System.currentTimeMillis(),
    )

    NotificationItem(
        notification = mockNotification,
        searchQuery = "",
        isSelected = false,
        onItemClick = {},
        onItemLongClick = {},
        onAppIconClick = {},
        onSpeakClick = {},
        onFavClick = {},
        appName = "Example App",
        modifier = Modifier.fillMaxWidth()
    )
}


/**
 * Lays the records out in a LazyColumn; the row builder, the key and the content type all come
 * from helpers built over the same list. LazyColumn rejects two items with the same key, so the
 * key helper has to return distinct keys for distinct records.
 */
@Composable
fun NotificationList(
    notifications: List<NotificationRecord>,
    searchQuery: String,
    selectedItems: Set<String>,
    onItemClick: (NotificationRecord) -> Unit,
    onItemLongClick: (NotificationRecord) -> Unit,
    onSpeakClick: (NotificationRecord) -> Unit,
    onFavClick: (NotificationRecord) -> Unit,
    onAppIconClick: (String) -> Unit,
    listState: LazyListState
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        // Built once per pass over the list content and then called for each index. The app icon
        // callback is adapted here so that the caller gets only the record's package name.
        val itemContent = NotificationListItemContent(
            notifications,
            selectedItems,
            searchQuery,
            onItemClick,
            onItemLongClick,
            { notification -> onAppIconClick(notification.packageName) },
            onSpeakClick,
            onFavClick,
        )
        // count is notifications.size, so every index handed to itemContent and to the key and
        // content type helpers lies within the list.
        items(
            count = notifications.size,
            key = NotificationListItemKey(ReportHistoryRecordMapper(1), notifications),
            contentType = NotificationListContentType(NotificationListNullKey, notifications),
        ) { index -> itemContent(this, index) }
    }
}

/**
 * Requires LocalContext to be a MainActivity, since the cast below throws otherwise, and passes
 * that activity's MainViewModel into the top bar actions. onProductsClick goes to the navigation
 * icon and onLoginClick to the body content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportHistoryScreen(
    // The navigation graph passes these two: onProductsClick goes back, onLoginClick opens the
    // keyword filter.
    onProductsClick: () -> Unit,
    onLoginClick: () -> Unit,
    model: ReportHistoryViewModel = viewModel()
) {
    // Both the State object and its delegated value are used. The value is read here for the
    // scroll effect and the select-all button, and the State itself goes to the helper builders.
    val uiStateState = model.uiState.collectAsState()
    val uiState by uiStateState
    val mainContext = LocalContext.current
    val context = mainContext as MainActivity
    val mainVm: MainViewModel = context.mainVm
    val packagaManager = context.packageManager
    // With the pinned behaviour the bar stays in place and follows list scrolling through the
    // nestedScroll connection on the Scaffold.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // 提升 LazyListState
    val listState = rememberLazyListState()

    // 当搜索框文字改变或标签切换时，滚动到顶部
    LaunchedEffect(uiState.searchQuery, uiState.selectedTab) {
        // The effect also runs on first composition. Each change of either key cancels the running
        // scroll and jumps to index 0 again.
        listState.scrollToItem(0)
    }

    // The body receives innerPadding so that it can inset itself below the top bar.
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { ReportHistorySearchContent(model, uiStateState)() },
                navigationIcon = { ReportHistoryTopBarContent(onProductsClick)() },
                actions = {
                    // 取消、已选:n（全选）和删除，只在有选中项时出现
                    ReportHistoryTopBarActions(model, mainVm, uiStateState)(this)
                    // 全选；已有选中项时取消选择
                    IconButton(onClick = ReportHistoryViewModelAction(model, if (uiState.selectedItems.isEmpty()) 1 else 0)) {
                        // ReportHistorySelectAllContent draws the icon from the same state. The
                        // action number above, 1 with an empty selection and 0 otherwise, is
                        // recomputed on each recomposition because uiState is read in this scope.
                        ReportHistorySelectAllContent(uiStateState)()
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
    ) { innerPadding ->
        ReportHistoryScreenContent(uiStateState, model, onLoginClick, packagaManager, context, listState)(innerPadding)
    }
}
