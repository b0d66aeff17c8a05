package com.telnerix.call.ui.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import kotlinx.coroutines.launch
import com.telnerix.call.ui.user.ComposableSingletonsProfileScreen as Labels

/**
 * 个人中心 (route "profile"): the signed-in user's card and details, log out and delete account.
 */
@Composable
fun ProfileScreen(navController: NavController, viewModel: UserViewModel = viewModel()) {
    val mainVm = (LocalContext.current as MainActivity).mainVm
    val user by viewModel.userInfo.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = Labels.lambda1,
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = Labels.lambda2) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            UserProfileCard(user, isShowEdit = false, onEditProfile = {})
            Card(Modifier.fillMaxWidth()) {
                InfoItem(Icons.Filled.AccountCircle, "账号", user.account.orEmpty())
                InfoItem(Icons.Filled.Person, "昵称", user.nickname.orEmpty())
                InfoItem(Icons.Filled.DateRange, "注册时间", user.registerTime)
                InfoItem(Icons.Filled.CardGiftcard, "邀请人", user.inviteCode.orEmpty().ifEmpty { "未填写" })
                InfoItem(Icons.Filled.Group, "我的邀请", "", flag = true) { navController.navigate("INVITE") }
            }
            Button(
                onClick = ProfileNavigationAction(mainVm, viewModel, navController, 0),
                modifier = Modifier.fillMaxWidth()
            ) { Text("退出登录") }
            OutlinedButton(
                onClick = ProfileNavigationAction(mainVm, viewModel, navController, 1),
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
            ) { Text("注销账号") }
        }
    }
}

/**
 * One row of the profile details: icon, title, value and, with [flag], a chevron that marks the
 * row as leading somewhere when tapped.
 */
@Composable
fun InfoItem(icon: ImageVector, title: String, value: String, flag: Boolean = false, onClick: () -> Unit = {}) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(enabled = flag, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        if (flag) Icon(Icons.Filled.ChevronRight, contentDescription = null)
    }
}

/** Back to the main route with nothing left behind it (the account is gone or signed out). */
private fun NavController.navigateToMain() = navigate("HLLMAIN") {
    popUpTo(graph.id) { inclusive = true }
}

/** 退出登录 after the user confirms: clears tables, token and user. */
fun launchLogout(mainVm: MainViewModel, userVm: UserViewModel, navController: NavController) {
    mainVm.viewModelScope.launch {
        if (mainVm.dialogFlow.waitResult("退出登录", "确定要退出登录吗？")) {
            userVm.logout()
            navController.navigateToMain()
        }
    }
}

/** 注销账号 after the user confirms: the server deletes the account, then the app signs out. */
fun launchDeleteAccount(mainVm: MainViewModel, userVm: UserViewModel, navController: NavController) {
    mainVm.viewModelScope.launch {
        if (mainVm.dialogFlow.waitResult("注销账号", "注销后账号及其数据将被删除且无法恢复，确定注销吗？")) {
            userVm.deleteUser {
                userVm.logout()
                navController.navigateToMain()
            }
        }
    }
}
