/*
 * Shows a dialog with four number pickers that edit a working copy of a time range held in Compose
 * state. Each picker shows its field from that state and reports changes through
 * AddAppTimeSettingCallback. The set helpers below rebuild the range with one field replaced,
 * which triggers recomposition. Only the confirm button hands the working copy out; dismissing the
 * dialog drops it.
 */
package com.telnerix.call.ui.`fun`.appnotify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.chargemap.compose.numberpicker.NumberPicker
import com.telnerix.call.db.model.TimeRange
import com.telnerix.call.ui.`fun`.appnotify.`ComposableSingletons$TimeSettingDialogKt` as Labels

/**
 * "选择时间": pickers for the start and end hour and minute of [initialRange]. The range handed to
 * [onSave] is a copy of [initialRange], so it keeps its id and days: an edit replaces the range in
 * place. The fixed parts are the Labels object's lambdas.
 */
@Composable
fun TimeSettingDialog(
    initialRange: TimeRange,
    onDismiss: () -> Unit,
    onSave: (TimeRange) -> Unit,
) {
    // Keyed on initialRange: passing a different range starts a fresh working copy and discards
    // any unsaved picker changes.
    val range = remember(initialRange) { mutableStateOf(initialRange) }
    // The title, confirm and cancel content come from the Labels lambdas.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = Labels.titleText,
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reads the hour from state, so the wheel follows each update; the label pads to
                // two digits, so 5 shows as "05".
                NumberPicker(
                    label = { "%02d".format(it) },
                    value = range.value.startTime.hour,
                    onValueChange = AddAppTimeSettingCallback(range, 1),
                    range = 0..23,
                )
                Text(":")
                NumberPicker(
                    label = { "%02d".format(it) },
                    value = range.value.startTime.minute,
                    onValueChange = AddAppTimeSettingCallback(range, 2),
                    range = 0..59,
                )
                Text("-")
                NumberPicker(
                    label = { "%02d".format(it) },
                    value = range.value.endTime.hour,
                    onValueChange = AddAppTimeSettingCallback(range, 3),
                    range = 0..23,
                )
                Text(":")
                NumberPicker(
                    label = { "%02d".format(it) },
                    value = range.value.endTime.minute,
                    onValueChange = AddAppTimeSettingCallback(range, 4),
                    range = 0..59,
                )
            }
        },
        confirmButton = { TextButton(onClick = { onSave(range.value) }, content = Labels.confirmText) },
        dismissButton = { TextButton(onClick = onDismiss, content = Labels.cancelText) },
    )
}

/**
 * Replaces only the start hour and keeps the minute, end, id and days: 08:30-17:00 with hour 9
 * becomes 09:30-17:00. Assigning a new value to the state is what redraws the pickers.
 */
fun setStartHour(state: MutableState<TimeRange>, hour: Int) {
    state.value = state.value.copy(startTime = state.value.startTime.withHour(hour))
}

fun setStartMinute(state: MutableState<TimeRange>, minute: Int) {
    state.value = state.value.copy(startTime = state.value.startTime.withMinute(minute))
}

/**
 * Same pattern for the end time. The pickers' ranges 0..23 and 0..59 keep the values within a
 * clock's hours and minutes.
 */
fun setEndHour(state: MutableState<TimeRange>, hour: Int) {
    state.value = state.value.copy(endTime = state.value.endTime.withHour(hour))
}

fun setEndMinute(state: MutableState<TimeRange>, minute: Int) {
    state.value = state.value.copy(endTime = state.value.endTime.withMinute(minute))
}
