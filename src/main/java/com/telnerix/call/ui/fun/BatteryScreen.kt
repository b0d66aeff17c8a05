/*
 * A Compose settings screen for battery announcements that reads the shared AppSettings flow in
 * SharedStateHolder and writes every change back to it. Recomposition happens whenever that flow
 * emits, so each toggle shows its new state only after the write lands in the flow. The master
 * power-state switch decides whether the other controls are shown at all. The two functions at the
 * end rebuild the whole AppSettings value from the collected State and replace it with a copy that
 * has one field changed.
 */
package com.telnerix.call.ui.`fun`

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.telnerix.call.store.AppSettings
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.TextMenu
import com.telnerix.call.ui.common.TextSwitch
import com.telnerix.call.utils.BatteryThresholdOption
import com.telnerix.call.utils.Option
import com.telnerix.call.utils.findOption
import com.telnerix.call.utils.launchAsFn
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatteryScreen(
    onNavigateBack: () -> Unit
) {
    // The State object is kept alongside the delegated value so that the callbacks below can read
    // the latest collected settings when they run, not the value captured during this composition.
    val sharedStore = SharedStateHolder.state.collectAsState()
    val store by sharedStore
    // The screen must be hosted directly in MainActivity; any other LocalContext makes this cast
    // throw ClassCastException.
    val mainVm = (LocalContext.current as MainActivity).mainVm

    Scaffold(topBar = {
        TopAppBar(
            title = BatteryScreenComposables.lambda1,
            navigationIcon = {
                IconButton(onNavigateBack, content = BatteryScreenComposables.lambda2)
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )
    }) { paddingValues ->
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .verticalScroll(scrollState)
        ) {
            // Store updates of these switches run in the view model's scope.
            TextSwitch(
                checked = store.reportBatteryConfig.enableBatterySwitch,
                onCheckedChange = mainVm.viewModelScope.launchAsFn<Boolean> {
                    // The new state is built from the current shared state value, and
                    // it replaces the whole shared state value atomically.
                    SharedStateHolder.state.update { current ->
                        current.copy(
                            reportBatteryConfig = current.reportBatteryConfig.copy(
                                enableBatterySwitch = it
                            )
                        )
                    }
                },
                title = "电源状态播报",
                subTitle = "电源连接或断开",
            )

            // Turning the master switch off only hides the controls below. Their stored values
            // stay unchanged in reportBatteryConfig, because only enableBatterySwitch is written.
            val enableUi =
                store.reportBatteryConfig.enableBatterySwitch

            if (enableUi) {
                TextSwitch(
                    checked = store.reportBatteryConfig.enableChargingFull,
                    onCheckedChange = mainVm.viewModelScope.launchAsFn<Boolean> {
                        // The other settings in reportBatteryConfig are carried over unchanged by
                        // copy, so only enableChargingFull changes.
                        SharedStateHolder.state.update { current ->
                            current.copy(
                                reportBatteryConfig = current.reportBatteryConfig.copy(
                                    enableChargingFull = it
                                )
                            )
                        }
                    },
                    title = "充满电播报"
                )

                // The label shown is looked up from the stored Int threshold among
                // BatteryThresholdOption.allSubObject.
                TextMenu(
                    title = "电量播报间隔",
                    content = BatteryThresholdOption.allSubObject.findOption(store.reportBatteryConfig.batteryThresholdOption),
                    onSelectChanged = BatteryReportCallback(sharedStore, 0),
                )

                // Unlike the other switches, this one passes a BatteryReportCallback built from
                // the State object instead of a lambda launched in the view model scope.
                TextSwitch(
                    checked = store.reportBatteryConfig.enableLowBattery,
                    onCheckedChange = BatteryReportCallback(sharedStore, 1),
                    title = "启用低电量提醒",
                    subTitle = "当电池电量20%时，提醒一次。",
                )

                TextSwitch(
                    checked = store.reportBatteryConfig.enableBatteryTemperature,
                    onCheckedChange = mainVm.viewModelScope.launchAsFn<Boolean> {
                        // As with the switches above, the copy changes only
                        // enableBatteryTemperature and keeps every other field.
                        SharedStateHolder.state.update { current ->
                            current.copy(
                                reportBatteryConfig = current.reportBatteryConfig.copy(
                                    enableBatteryTemperature = it
                                )
                            )
                        }
                    },
                    title = "电池温度播报",
                )
            }
        }
    }
}

/** 电量播报间隔: stores the chosen threshold (BatteryReportCallback id 0). */
fun selectBatteryThreshold(sharedStore: State<AppSettings>, option: Option<*>) {
    // The snapshot comes from the Compose State, so it reflects the last value this screen
    // collected.
    val store = sharedStore.value
    // The whole flow value is replaced by plain assignment rather than update. The option's value
    // must be an Int; any other type makes the cast throw ClassCastException before anything is
    // stored.
    SharedStateHolder.state.value = store.copy(
        reportBatteryConfig = store.reportBatteryConfig.copy(
            batteryThresholdOption = option.value as Int
        )
    )
}

/** 启用低电量提醒 (BatteryReportCallback id 1). */
fun setLowBatteryEnabled(sharedStore: State<AppSettings>, enabled: Boolean) {
    // The current settings come from the same collected State that the screen renders from.
    val store = sharedStore.value
    // Only enableLowBattery differs in the new value. All other AppSettings and
    // reportBatteryConfig fields are copied from the snapshot.
    SharedStateHolder.state.value = store.copy(
        reportBatteryConfig = store.reportBatteryConfig.copy(
            enableLowBattery = enabled
        )
    )
}
