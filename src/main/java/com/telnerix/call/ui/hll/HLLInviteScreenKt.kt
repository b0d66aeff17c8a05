/*
 * Builds the invite screen as a ScaffoldExt: a top bar with a QR-code action, and a
 * pull-to-refresh list holding an intro card, an invite-code input, a summary row with the total
 * commission and a withdraw button, and the invited users. Screen data comes from
 * InviteViewModel's uiState and the shared userFlow. Two remembered local states drive the
 * sub-user dialog and the QR dialog, which are emitted directly in this composition. Data is
 * loaded once per viewModel instance and again on each pull-to-refresh, and the QR dialog opens
 * only after viewModel.inviteLink calls back.
 */
package com.telnerix.call.ui.hll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telnerix.call.appScope
import com.telnerix.call.ext.clickable
import com.telnerix.call.ext.openBrowser
import com.telnerix.call.model.User
import com.telnerix.call.model.UserCommission
import com.telnerix.call.model.userFlow
import com.telnerix.call.ui.BottomNavItem
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.ScaffoldExt
import com.telnerix.call.ui.components.PullRefreshComponent
import com.telnerix.call.ui.invite.CommissionIntroCard
import com.telnerix.call.ui.invite.InviteCodeInputCard
import com.telnerix.call.ui.invite.InviteQRCodeDialog
import com.telnerix.call.ui.invite.InviteViewModel
import com.telnerix.call.ui.invite.SubUserDialog
import com.telnerix.call.ui.invite.UserCommissionItem
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HLLInviteScreen(viewModel: InviteViewModel = hiltViewModel()): ScaffoldExt {
    // The cast throws a ClassCastException if the screen is hosted by any other activity, so this
    // composable must run inside MainActivity.
    val activity = LocalContext.current as MainActivity
    val uiState by viewModel.uiState.collectAsState()
    // A null value means no dialog. Tapping a list row stores that row's UserCommission here,
    // which opens SubUserDialog until the dialog's callback resets it to null.
    val commissionState = remember { mutableStateOf<UserCommission?>(null) }
    val showQRCodeDialog = remember { mutableStateOf(false) } // 控制二维码弹窗显示

    // 首次进入页面时请求邀请数据
    LaunchedEffect(viewModel) { viewModel.loadInviteData() }
    // User() is the initial value until userFlow emits, so nickname, account and inviteCode may be
    // null at first, and the code below falls back to defaults.
    val user = userFlow.collectAsState(User()).value

    // 下级用户对话框
    commissionState.value?.let {
        // The dialog is emitted in this composition rather than inside the scaffold content, so it
        // shows whenever a row has been selected.
        SubUserDialog(it) { commissionState.value = null }
    }

    // 控制二维码弹窗显示/隐藏
    if (showQRCodeDialog.value) {
        // Both dismiss paths just clear the flag. uiState.qrCodeUrl is read at composition time,
        // so it is expected to be filled by the time inviteLink's callback sets the flag.
        InviteQRCodeDialog(
            url = uiState.qrCodeUrl,
            nickname = user.nickname ?: "",
            account = user.account ?: "",
            onDismiss = { showQRCodeDialog.value = false },
            onClose = { showQRCodeDialog.value = false }
        )
    }


    // The scaffold pieces are returned rather than drawn here. The caller decides where to place
    // the top bar, the content and the bottom navigation entry.
    return ScaffoldExt(
        navItem = BottomNavItem("推广", Icons.Outlined.Share, Icons.Filled.Share),
        topBar = {
            TopAppBar(
                title = { Text("分享领钻石") },
                navigationIcon = `ComposableSingletons$HLLInviteScreenKt`.emptyContent,
                actions = {
                    IconButton(onClick = {
                        viewModel.inviteLink(activity) {
                            // 点击后生成二维码并显示
                            showQRCodeDialog.value = true
                        }
                    }) {
                        // The icon only starts viewModel.inviteLink. The dialog flag is set inside
                        // its completion callback, so if that callback never runs, no dialog
                        // appears.
                        Icon(
                            imageVector = Icons.Outlined.QrCode,
                            contentDescription = "邀请二维码"
                        )
                    }
                }
            )
        },
        content = {

            PullRefreshComponent(
                isRefreshing = uiState.isRefreshing,
                onRefresh = {
                    // 下拉刷新，重新加载数据
                    viewModel.setRefreshing(true)
                    viewModel.loadInviteData()
                    appScope.launch {
                        // 模拟刷新时间
                        delay(1000)
                        // The refresh indicator is cleared on a fixed 1000 ms timer launched in
                        // appScope, not tied to when loadInviteData finishes.
                        viewModel.setRefreshing(false)
                    }
                },
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
            ) {
                // 主要内容区域
                LazyColumn(
                    // 添加一些水平内边距，但列表本身会填充宽度
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // 引导卡片
                    item { CommissionIntroCard(user) }
                    // 邀请码输入框
                    item {
                        // The item always exists, but it draws nothing once the user has an invite
                        // code. When userFlow emits a non-empty code, the input card disappears on
                        // recomposition.
                        if (user.inviteCode.isNullOrEmpty()) {
                            InviteCodeInputCard(
                                onInviteCodeSubmit = { code ->
                                    viewModel.submitInviteCode(code)
                                },
                            )
                        }
                    }

                    // My Invites 标题
                    item {
                        // weight(1f) on the title makes it take the leftover width, which pushes
                        // the total, the amount and the withdraw button to the end of the row.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The count is the size of firstLevelUsers only, the same list
                            // rendered below.
                            Text(
                                text = "我的邀请 (${uiState.firstLevelUsers.size}人)",
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .weight(1f),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = "总佣金:",
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 16.sp
                            )
                            // The total is rounded to two decimals, so 12.5 shows as ¥12.50.
                            // Kotlin's format uses the default locale, so the decimal separator
                            // follows the device locale.
                            Text(
                                text = "¥%.2f".format(uiState.totalCommission),
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Keyed on activity, so the lambda is rebuilt only if the activity
                            // changes. MMKVUtil.token is read inside it, so each tap uses the
                            // token current at click time.
                            val onWithdraw = remember(activity) {
                                {
                                    // The stored token is appended to the query string without
                                    // encoding, so its characters end up in the URL unchanged.
                                    val url =
                                        "https://withdraw.example/#/withdrawal?appId=YOUR_APP_ID&token=" + MMKVUtil.token
                                    activity.openBrowser(url, "提现")
                                }
                            }
                            // The project's clickable extension comes before the padding and
                            // background, so the tap area also covers the 8dp start gap, not just
                            // the coloured pill.
                            Text(
                                text = "提现",
                                modifier = Modifier
                                    .clickable { onWithdraw() }
                                    .padding(start = 8.dp)
                                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(12))
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                color = Color.White,
                                fontSize = 12.sp
                            )
                        }
                    }

                    // 被邀请人列表
                    items(
                        items = uiState.firstLevelUsers
                    ) { user ->
                        UserCommissionItem(
                            user = user,
                            onClick = {
                                commissionState.value = user
                            }
                        )
                    }

                }
            }

        }
    )
}
