package com.telnerix.call.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.telnerix.call.ui.common.ComposableSingletonsPasswordSettingDialogKt as Labels
import com.telnerix.call.utils.toast

/**
 * 隐私模式 password. dialogTitle 0 sets a new 4-digit password (entered twice) and hands it to
 * onComplete; 1 verifies the input against passwordValue and calls onConfirm when it matches.
 */
@Composable
fun PasswordSettingDialog(
    dialogTitle: Int,
    passwordValue: String = "",
    onComplete: (String) -> Unit = {},
    onConfirm: () -> Unit = {},
    onDismissRequest: () -> Unit,
) {
    val setting = dialogTitle == 0
    var password by remember { mutableStateOf("") }
    var again by remember { mutableStateOf("") }
    val digits = { text: String -> text.filter(Char::isDigit).take(4) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = if (setting) Labels.setPasswordTitle else Labels.verifyPasswordTitle,
        text = {
            Column {
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = digits(it) },
                    label = if (setting) Labels.setPasswordHint else Labels.verifyPasswordHint,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                )
                if (setting) {
                    OutlinedTextField(
                        value = again,
                        onValueChange = { again = digits(it) },
                        label = Labels.confirmPasswordHint,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                    )
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                when {
                    password.length != 4 -> toast("请输入4位数字密码")
                    setting && password != again -> toast("两次输入的密码不一致")
                    setting -> onComplete(password)
                    password == passwordValue -> onConfirm()
                    else -> toast("密码错误")
                }
            }) {
                if (setting) Labels.setPasswordConfirmButtonText(this) else Labels.verifyPasswordConfirmButtonText(this)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                if (setting) Labels.setPasswordCancelButtonText(this) else Labels.verifyPasswordCancelButtonText(this)
            }
        },
    )
}
