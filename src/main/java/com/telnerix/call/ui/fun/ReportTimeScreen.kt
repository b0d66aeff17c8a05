/*
 * Renders the settings screen for timed announcements. It reads one snapshot of
 * SharedStateHolder.state and writes back a copied state whenever a control changes. Every switch
 * and the interval dialog build a new value with store.copy and reportTimeConfig.copy, then assign
 * it to SharedStateHolder.state.value, which recomposes this screen through collectAsState. The
 * interval picker sits in an AlertDialog gated by minuteSelectState. The row, the dismiss button
 * and the outside-tap each pass that state to a ReportTimeSupplier with a different number, and
 * most options appear only while the master switch is on.
 */
package com.telnerix.call.ui.`fun`

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.telnerix.call.ext.clickable
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.Subtitle
import com.telnerix.call.ui.common.TextSwitch
import com.telnerix.call.ui.common.VerticalSpace
import com.telnerix.call.ui.common.numberpicker.NumberPicker
import com.telnerix.call.utils.launchAsFn

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportTimeScreen(
    onNavigateBack : () -> Unit
) {

    // Each recomposition re-reads this value, so every callback below copies from the snapshot
    // taken at the last composition, not from a fresh read of SharedStateHolder.state.
    val store by SharedStateHolder.state.collectAsState()

    // The cast throws if this composable is hosted by any context other than MainActivity, so it
    // must be shown inside one; mainVm is used here only for its viewModelScope.
    val mainActivity = LocalContext.current as MainActivity
    val mainVm = mainActivity.mainVm

    // Kept as a state object rather than only a delegated var, because the ReportTimeSupplier
    // calls below receive the object itself, while isShowMinuteSelect reads and writes the same
    // value.
    val minuteSelectState = remember {
        mutableStateOf(false)
    }
    var isShowMinuteSelect by minuteSelectState

    if (isShowMinuteSelect) {
        // Remembered inside the if, so this draft leaves composition when the dialog closes and
        // each opening starts again from the saved reportInterval; only the confirm button writes
        // the draft into the store here.
        val minuteState = remember {
            mutableStateOf(store.reportTimeConfig.reportInterval)
        }
        val minute by minuteState
        AlertDialog(
            title = {
                Text("报时间隔")
            },
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The picker offers 1..60 minutes. Since minute is a read-only delegate, edits
                    // reach the draft only through BatteryReportCallback, which is handed
                    // minuteState and the number 2.
                    NumberPicker(
                        modifier = Modifier
                            .width(100.dp)
                            .align(Alignment.CenterHorizontally),
                        value = minute,
                        onValueChange = BatteryReportCallback(minuteState, 2),
                        range = 1..60,
                    )
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        isShowMinuteSelect = false
                        store.copy(
                            reportTimeConfig = store.reportTimeConfig.copy(
                                reportInterval = minute
                            ),
                        ).also {
                            // The dialog flag is cleared before the new state is published. For
                            // example, picking 15 sets reportInterval to 15, and the interval row
                            // below then reads "15分钟".
                            SharedStateHolder.state.value = it
                        }
                    }
                ) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = ReportTimeSupplier(minuteSelectState, 0)
                ) {
                    Text("取消")
                }
            },
            onDismissRequest = ReportTimeSupplier(minuteSelectState, 1)
        )
    }


    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text("报时")
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onNavigateBack()
                        },
                        content = ReportTimeScreenComposables.lambda5
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        }
    ) {
        // The Scaffold padding keeps the content below the top bar, and verticalScroll lets the
        // option list grow past the screen height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {

            // This power-use warning is shown whether or not the master switch is on.
            Text(
                "注意：报时功能比较耗电，非必要不建议使用"
            )
            VerticalSpace(16)

            // This is the master switch. The launchAsFn block gets the new checked value as it,
            // and the inner also shadows it with the new store before assigning it.
            TextSwitch(
                title = "报时开关",
                checked = store.reportTimeConfig.enableReportSwitch,
                onCheckedChange = mainVm.viewModelScope.launchAsFn<Boolean> {
                    store.copy(
                        reportTimeConfig = store.reportTimeConfig.copy(enableReportSwitch = it)
                    ).also {
                        SharedStateHolder.state.value = it
                    }
                }
            )
            // Turning the master switch off only hides the controls below; their fields in
            // reportTimeConfig keep their values and reappear unchanged when it is turned back on.
            if (store.reportTimeConfig.enableReportSwitch) {

                // The whole 48dp row is clickable and hands minuteSelectState to
                // ReportTimeSupplier with the number 2; that state is the only thing that shows
                // the dialog above.
                Row(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxSize()
                        .clickable(onClick = ReportTimeSupplier(minuteSelectState, 2)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight makes the label take the spare width, pushing the value and arrow
                    // to the right edge.
                    Text(
                        "报时间隔",
                        modifier = Modifier
                            .weight(1F)
                    )
                    // The stored minutes are shown with a minutes suffix, so an interval of 5
                    // reads "5分钟".
                    Text(store.reportTimeConfig.reportInterval.toString() + "分钟")
                    Icon(
                        Icons.AutoMirrored.Default.KeyboardArrowRight,
                        null
                    )
                }

                // The same copy-and-assign pattern as the master switch, applied to twelveHour
                // only.
                TextSwitch(
                    title = "十二小时制",
                    checked = store.reportTimeConfig.twelveHour,
                    onCheckedChange = mainVm.viewModelScope.launchAsFn<Boolean> {
                        store.copy(
                            reportTimeConfig = store.reportTimeConfig.copy(twelveHour = it)
                        ).also {
                            SharedStateHolder.state.value = it
                        }
                    }
                )

                TextSwitch(
                    title = "报日期",
                    checked = store.reportTimeConfig.reportDateSwitch,
                    onCheckedChange = mainVm.viewModelScope.launchAsFn<Boolean> {
                        store.copy(
                            reportTimeConfig = store.reportTimeConfig.copy(reportDateSwitch = it)
                        ).also {
                            SharedStateHolder.state.value = it
                        }
                    }
                )

                // This date subtitle is placed after the report-date switch and stays visible even
                // when that switch is off.
                Subtitle(Modifier, "日期")

                // The lunar option appears only while the date is reported; its subtitle says the
                // solar calendar is used by default.
                if (store.reportTimeConfig.reportDateSwitch) {
                    TextSwitch(
                        title = "农历",
                        checked = store.reportTimeConfig.reportLunar,
                        onCheckedChange = mainVm.viewModelScope.launchAsFn<Boolean> {
                            store.copy(
                                reportTimeConfig = store.reportTimeConfig.copy(reportLunar = it)
                            ).also {
                                SharedStateHolder.state.value = it
                            }
                        },
                        subTitle = "默认播报公历"
                    )
                }

                // Weekday reporting is independent of the date switch and is shown whenever the
                // master switch is on.
                TextSwitch(
                    title = "报周几",
                    checked = store.reportTimeConfig.reportWeek,
                    onCheckedChange = mainVm.viewModelScope.launchAsFn<Boolean> {
                        store.copy(
                            reportTimeConfig = store.reportTimeConfig.copy(reportWeek = it)
                        ).also {
                            SharedStateHolder.state.value = it
                        }
                    }
                )

                // The 20% threshold appears only in this subtitle text; this screen stores just
                // the boolean enableStopReportWhenBatteryLow.
                TextSwitch(
                    title = "电量低停止报时",
                    subTitle = "当电量低于20%时，停止报时",
                    checked = store.reportTimeConfig.enableStopReportWhenBatteryLow,
                    onCheckedChange = mainVm.viewModelScope.launchAsFn<Boolean> {
                        store.copy(
                            reportTimeConfig = store.reportTimeConfig.copy(
                                enableStopReportWhenBatteryLow = it
                            )
                        ).also {
                            SharedStateHolder.state.value = it
                        }
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The test button is shown only while the master switch is on. Its action comes
                // from ReportTimeNavSupplier, created with no arguments and unrelated to the
                // dialog state.
                Button(
                    onClick = ReportTimeNavSupplier(),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    Text("测试播报")
                }
            }
        }
    }
}
