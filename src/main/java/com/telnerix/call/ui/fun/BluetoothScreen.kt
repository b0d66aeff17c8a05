/*
 * Shows a Bluetooth settings screen with two switches backed by SharedStateHolder.state: one for
 * the Bluetooth feature and, only while that is on, one for the connection. Each switch callback
 * is built by launchAsFn on mainVm.viewModelScope, so its suspend steps run there rather than in
 * composition. Turning the feature on without the permission runs in a fixed order: an explanation
 * dialog, then the permission request, then the store write. Store changes reach the screen
 * through collectAsState, which drives recomposition.
 */
package com.telnerix.call.ui.`fun`

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.telnerix.call.permission.bluetoothState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.TextSwitch
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.utils.launchAsFn
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BluetoothScreen(onNavigateBack: () -> Unit) {
    // Any change to the shared state recomposes this screen, which updates both switches and
    // whether the second one appears.
    val store by SharedStateHolder.state.collectAsState()
    val context = LocalContext.current
    // The cast throws ClassCastException unless the screen is hosted directly in MainActivity,
    // which supplies both mainVm and the permission request.
    val activity = context as MainActivity
    val mainVm = activity.mainVm

    val isBluetoothState by bluetoothState.stateFlow.collectAsState() // 监听蓝牙权限状态

    Scaffold(
        topBar = {
            TopAppBar(title = {
                Text(
                    "蓝牙权限",
                    fontWeight = FontWeight.Bold
                )
            },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        // 返回按钮
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "返回"
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            TextSwitch(
                title = "蓝牙状态",
                subTitle = "开启或关闭",
                checked = store.enableBluetoothSwitch,
                onCheckedChange = mainVm.viewModelScope.launchAsFn<Boolean> {
                    // isBluetoothState is the value read at the last composition. The explanation
                    // dialog and the permission request run only when turning on while it is false.
                    var enabled = it
                    if (it && !isBluetoothState) {
                        // The dialog's result is ignored, so the permission request follows
                        // however the dialog is closed.
                        mainVm.dialogFlow.waitResult(
                            "权限说明",
                            "需要开启蓝牙权限，否则无法使用蓝牙功能",
                            dismissible = false
                        )
                        // If the permission is refused, this yields false and the switch is stored
                        // as off; turning it off skips this branch and stores false directly.
                        enabled = activity.requiredPermission(bluetoothState)
                    }
                    // This runs after the request returns, so it copies the settings as they are
                    // now and stays off when the permission was refused.
                    SharedStateHolder.state.update { s -> s.copy(enableBluetoothSwitch = enabled) }
                },
            )
            // Switching the feature off hides this row but leaves enableBluetoothConnect as it
            // was, so the old value shows again when the feature is turned back on.
            if (store.enableBluetoothSwitch) {
                TextSwitch(
                    title = "蓝牙连接状态",
                    subTitle = "连接或断开",
                    checked = store.enableBluetoothConnect,
                    onCheckedChange = mainVm.viewModelScope.launchAsFn<Boolean> {
                        // Unlike the update call above, this assigns the whole state: the snapshot
                        // from the last composition with only the connect flag changed.
                        SharedStateHolder.state.value = store.copy(enableBluetoothConnect = it)
                    },
                )
            }
        }
    }
}
