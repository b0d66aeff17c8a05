package com.telnerix.call.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Static composable content used by the password setting and verification dialogs.
object ComposableSingletonsPasswordSettingDialogKt {

    // Password setting dialog: confirm button label.
    internal val setPasswordConfirmButtonText: @Composable RowScope.() -> Unit = {
        Text("确定")
    }

    // Password setting dialog: cancel button label.
    internal val setPasswordCancelButtonText: @Composable RowScope.() -> Unit = {
        Text("取消")
    }

    // Password setting dialog: title.
    internal val setPasswordTitle: @Composable () -> Unit = {
        Text("设置密码")
    }

    // Password setting dialog: hint of the first password field.
    internal val setPasswordHint: @Composable () -> Unit = {
        Text("请输入4位数字密码")
    }

    // Password setting dialog: hint of the confirmation field.
    internal val confirmPasswordHint: @Composable () -> Unit = {
        Text("请再次输入密码确认")
    }

    // Password verification dialog: confirm button label.
    internal val verifyPasswordConfirmButtonText: @Composable RowScope.() -> Unit = {
        Text("确定")
    }

    // Password verification dialog: cancel button label.
    internal val verifyPasswordCancelButtonText: @Composable RowScope.() -> Unit = {
        Text("取消")
    }

    // Password verification dialog: title.
    internal val verifyPasswordTitle: @Composable () -> Unit = {
        Text("验证密码")
    }

    // Password verification dialog: hint of the password field.
    internal val verifyPasswordHint: @Composable () -> Unit = {
        Text("请输入4位数字密码")
    }
}
