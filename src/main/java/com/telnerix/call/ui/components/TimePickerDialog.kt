/*
 * Shows a modal dialog that asks for a duration in whole minutes and passes it to onConfirm only
 * when it lies between 1 and 180. The typed text, an error flag and an error message are kept in
 * remembered state. The field's change handler filters the input, keeps at most three digits and
 * re-runs validateInput, whose state updates drive both the supporting error text and whether the
 * confirm button is enabled. Confirm validates once more before calling onConfirm, while the
 * cancel button and dismissing the dialog both call onDismiss.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun TimePickerDialog(
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    // All three values start empty or false and survive recomposition only while this dialog stays
    // in composition.
    var inputText by remember { mutableStateOf("") }
    var isError by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }

    // 校验输入的分钟数（1-180），并更新错误状态
    fun validateInput(input: String): Boolean {
        // Because the text holds at most three digits, toInt cannot overflow; an empty string
        // throws NumberFormatException and ends in the catch branch.
        return try {
            val minutes = input.toInt()
            when {
                // For example "0" or "000" lands here, while "181" up to "999" lands in the next
                // branch.
                minutes < 1 -> {
                    isError = true
                    errorMessage = "时长不能小于1分钟"
                    false
                }
                minutes > 180 -> {
                    isError = true
                    errorMessage = "时长不能超过180分钟"
                    false
                }
                else -> {
                    isError = false
                    errorMessage = ""
                    true
                }
            }
        } catch (e: NumberFormatException) {
            isError = true
            errorMessage = "请输入有效数字"
            false
        }
    }

    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "添加时长（1-180分钟）",
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.titleMedium
                )
                
                // A new value containing any non-digit is dropped whole, so typing "12a" leaves
                // "12" in place; pasting "1234" keeps "123", which then fails as above 180.
                OutlinedTextField(
                    value = inputText,
                    onValueChange = { 
                        if (it.isEmpty() || it.all { char -> char.isDigit() }) {
                            // At most 3 digits are kept, enough for 180, and validation runs on
                            // the kept text.
                            inputText = it.take(3)
                            // The Boolean result is not used here; only the error state it sets
                            // matters, and clearing the field sets the invalid-number error.
                            validateInput(inputText)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    label = { Text("分钟") },
                    supportingText = if (isError) {
                        { Text(errorMessage) }
                    } else null,
                    isError = isError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true
                )
                
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(
                        onClick = onDismiss
                    ) {
                       Text("取消".secString())
                    }

                    Spacer(modifier = Modifier.width(8.dp))
                    
                    // The button starts disabled because the text starts empty, and it stays
                    // disabled while an error is shown.
                    TextButton(
                        onClick = {
                            if (validateInput(inputText)) {
                                // toInt cannot throw here because validateInput has just parsed
                                // the same text successfully.
                                onConfirm(inputText.toInt())
                            }
                        },
                        enabled = !isError && inputText.isNotEmpty()
                    ) {
                        Text("确认".secString())
                    }
                }
            }
        }
    }
}
