/*
 * Shows a Wi-Fi settings screen whose two switches read and write flags on the shared settings in
 * SharedStateHolder.state. The composable collects that state, so any change to it redraws both
 * switches. Each toggle replaces the whole settings object with a modified copy, through a
 * callback built by launchAsFn on the main view model's coroutine scope. The back button only
 * forwards to onNavigateBack.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.TextSwitch
import com.telnerix.call.utils.launchAsFn

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WifiScreen(onNavigateBack: () -> Unit) {
    val state = SharedStateHolder.state.collectAsState()
    // The cast throws ClassCastException unless this screen is hosted directly in MainActivity,
    // which is needed to reach its mainVm.
    val activity = LocalContext.current as MainActivity
    val mainViewModel: MainViewModel = activity.mainVm
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Wifi") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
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
            // The switch is controlled: it only moves after the new value reaches enableWifiSwitch
            // in the shared state and recomposition reads it back.
            TextSwitch(
                title = "Wifi状态",
                subTitle = "开启或关闭",
                checked = state.value.enableWifiSwitch,
                onCheckedChange = mainViewModel.viewModelScope.launchAsFn<Boolean> {
                    // Copy the latest stored settings, not the ones seen at composition
                    SharedStateHolder.state.value =
                        state.value.copy(enableWifiSwitch = it)
                }
            )
            TextSwitch(
                title = "Wifi连接状态",
                subTitle = "连接或断开",
                checked = state.value.enableWifiConnect,
                onCheckedChange = mainViewModel.viewModelScope.launchAsFn<Boolean> {
                    // copy keeps every other field, so with enableWifiSwitch true, turning this
                    // switch off stores enableWifiSwitch true and enableWifiConnect false.
                    SharedStateHolder.state.value =
                        state.value.copy(enableWifiConnect = it)
                }
            )
        }
    }
}
