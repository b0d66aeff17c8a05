/*
 * Builds the invite-friends screen in Compose. InviteScreen loads invite data from InviteViewModel
 * and reads the signed-in User from userFlow. It then lays out a scrolling list: an intro card, an
 * optional invite-code input, a summary header and one row per first-level invitee. Two pieces of
 * local state drive the overlays. One is a nullable UserCommission that the list rows receive and
 * that opens SubUserDialog. The other is a flag, set by the view model's inviteLink callback, that
 * opens the QR-code dialog. UserCommissionItem formats each invitee's commission, and the Preview
 * functions wrap these parts in MaterialTheme with sample data.
 */
package com.telnerix.call.ui.invite

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.telnerix.call.model.User
import com.telnerix.call.model.UserCommission
import com.telnerix.call.model.userFlow
import com.telnerix.call.ui.MainActivity

@Composable
fun CommissionIntroCard(user: User) {
    // The clipboard manager is read from composition here and passed, with the user, to
    // CommissionIntroCardBody, which supplies the card's whole content.
    val clipboard = LocalClipboardManager.current

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        ),
        content = CommissionIntroCardBody(user, clipboard)
    )
}

/**
 * A fixed 140 dp tile that stacks a level label, a large primary-coloured percentage and a centred
 * description; the strings are shown exactly as given, so the caller does any formatting.
 */
@Composable
fun CommissionLevelCard(level: String, percentage: String, description: String) {
    Card(
        modifier = Modifier.width(140.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = level,
                fontSize = 14.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            )
            Text(
                text = percentage,
                fontSize = 24.sp,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            )
            Text(
                text = description,
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InviteScreen(
    navController: NavHostController,
) {
    // The cast throws ClassCastException unless the screen is hosted in MainActivity; the activity
    // is needed by inviteLink from the share action.
    val ac = LocalContext.current as MainActivity
    val viewModel: InviteViewModel = viewModel()
    // uiStateHolder is the State object itself and goes to InviteSummaryHeader, while uiState
    // delegates to it for reads inside this function.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    // Kept as a State object so the same holder can be handed to every list row, while
    // showSubUserDialog delegates to it here; null means no invitee dialog is open.
    val showSubUserDialogState = remember { mutableStateOf<UserCommission?>(null) }
    var showSubUserDialog by showSubUserDialogState
    // True while the QR dialog is shown; only the inviteLink callback sets it, and either dialog
    // callback clears it.
    var showQRCodeDialog by remember { mutableStateOf(false) }


    // Keyed on Unit, so loadInviteData runs when the screen enters composition and again only
    // after it leaves and re-enters, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadInviteData()
    }
    // User() is the value until userFlow emits, so fields read below may still be null; the QR
    // dialog falls back to empty strings for nickname and account.
    val user by userFlow.collectAsState(User())
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("邀请好友") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "返回")
                    }
                },
                actions = {
                    IconButton(onClick = { viewModel.inviteLink(ac) { showQRCodeDialog = true } }) {
                        // Tapping share does not open the dialog directly; it sets the flag only
                        // when inviteLink invokes its callback.
                        Icon(Icons.Default.Share, contentDescription = "邀请二维码")
                    }
                }
            )
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Order of the fixed items above the invitee rows: intro card, then the optional code
            // input, then the summary header.
            item {
                ItemCommissionIntroCard(user)
            }
            item {
                // Only until an inviter's code is stored (the card itself hides 24 h after sign-up).
                if (user.inviteCode.isNullOrEmpty()) InviteCodeInputItem(viewModel)
            }
            item {
                InviteSummaryHeader(uiStateHolder)
            }
            // Tapping a row stores it so the dialog below opens for it.
            val firstLevelUsers = uiState.firstLevelUsers
            // Rows are addressed by index only; InviteScreenItemContent returns a function that is
            // invoked with this LazyItemScope and the index, and it receives the shared dialog
            // state.
            items(firstLevelUsers.size) { index ->
                InviteScreenItemContent(firstLevelUsers, showSubUserDialogState)(this, index)
            }
        }

    }

    // Inside let, user is the selected UserCommission and shadows the screen's User; dismissing
    // sets the state back to null, which removes the dialog.
    showSubUserDialog?.let { user ->
        SubUserDialog(user) { showSubUserDialog = null }
    }

    // qrCodeUrl is read from the current uiState on each composition of the dialog, and both close
    // paths just clear the flag.
    if (showQRCodeDialog) {
        InviteQRCodeDialog(
            url = uiState.qrCodeUrl,
            nickname = user.nickname ?: "",
            account = user.account ?: "",
            onDismiss = { showQRCodeDialog = false },
            onClose = { showQRCodeDialog = false }
        )
    }
}

/**
 * The DefaultLocale suppression covers String.format below, which formats with the device's
 * default locale.
 */
@SuppressLint("DefaultLocale")
@Composable
fun UserCommissionItem(user: UserCommission, onClick: () -> Unit, showSubLevel: Boolean = true) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }
    ) {
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The faint primary-tinted rounded box sits behind the circular image and shows
            // through while the avatar loads or when it has none.
            Box(
                Modifier
                    .size(38.dp)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f), RoundedCornerShape(24.dp)),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = user.avatar,
                    contentDescription = "用户头像",
                    modifier = Modifier.fillMaxSize().clip(CircleShape)
                )
            }
            Spacer(Modifier.width(12.dp))
            // With showSubLevel true, a second line adds the invitee count and the sum of their
            // sub-users' commissions. For example, sub-users with 5.67 and 8.90 give 2 and ¥14.57,
            // and an empty list gives 0 and ¥0.00.
            if (showSubLevel){
                Column(Modifier.weight(1f)) {
                    Text("帐号:${user.account}\n昵称:${user.nickname}", fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    Text("邀请了${user.subUsers.size}个 佣金 ¥${String.format("%.2f", 
                        user.subUsers.fold(0.0) { sum, subUser -> sum + subUser.commission })}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
            }else{
                // Without the second line, the account text is centred vertically in the same
                // weighted slot, so the commission column still stays at the row's end.
                Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    Text("帐号:${user.account}\n昵称:${user.nickname}", fontSize = 12.sp, fontWeight = FontWeight.Medium)
                }
            }
            // This column shows the user's own commission, not the sub-user sum; 12.34 shows as
            // ¥12.34 and 5.6 as ¥5.60.
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    "¥${String.format("%.2f", user.commission)}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text("佣金", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
    }
}

@Composable
fun SubUserDialog(user: UserCommission, onDismiss: () -> Unit) {
    // The only button and an outside dismiss both call onDismiss, so the caller decides when the
    // dialog goes away by clearing its own state.
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text("确定") } },
        title = {
            Text(text = "${user.nickname}的邀请")
        },
        text = {
            // An empty list shows a message row instead of leaving the dialog body blank.
            SubUserDialogContent(user)()
        })
}

/**
 * Composes only an empty themed Scaffold with an empty LazyColumn, without a view model or
 * navigation controller.
 */
@Composable
fun InviteScreenPreview() {
    MaterialTheme {
        Scaffold(
            topBar = {
            },
            content = { paddingValues ->
                LazyColumn(
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                }
            }

        )
    }
}

@Composable
fun UserCommissionItemPreview() {
    // The row below passes showSubLevel = false, so the empty subUsers list is never summed and
    // the row shows only account, nickname and ¥12.34.
    val sampleUser = UserCommission(
        account = "1",
        nickname = "张三",
        commission = 12.34,
        avatar = "https://cdn.example/avatar.jpg",
        level = 1,
        subUsers = listOf()
    )

    MaterialTheme {
        Scaffold {
            UserCommissionItem(
                user = sampleUser,
                onClick = {},
                showSubLevel = false
            )
        }
    }
}

@Composable
fun SubUserDialogPreview() {
    // Two level-2 sub-users give the dialog body a non-empty list to render.
    val sampleUser = UserCommission(
        account = "1",
        nickname = "张三",
        commission = 12.34,
        avatar = "https://cdn.example/avatar.jpg",
        level = 1,
        subUsers = listOf(
            UserCommission(
                account = "2",
                nickname = "李四",
                commission = 5.67,
                avatar = "https://cdn.example/avatar2.jpg",
                level = 2,
                subUsers = listOf()
            ),
            UserCommission(
                account = "3",
                nickname = "王五",
                commission = 8.90,
                avatar = "https://cdn.example/avatar3.jpg",
                level = 2,
                subUsers = listOf()
            )
        )
    )

    MaterialTheme {
        Scaffold {
            SubUserDialog(
                user = sampleUser,
                onDismiss = {}
            )
        }
    }
}

@Composable
fun CommissionIntroCardPreview() {
    // User is built from positional arguments, so their order must match the User constructor's
    // parameter order.
    val user = User(
        "", "1", null, null, null, true, "2023-09-09 12:00:00", true, null, null,
        "2023-09-09 12:00:00", "张三"
    )

    MaterialTheme {
        CommissionIntroCard(user)
    }
}
