/*
 * Builds, for a given user, a column-scoped content lambda that explains the invite commission
 * rates, shows who invited the user when an invite code is on record, and shows the user's own
 * account as a tappable code. The returned lambda reads the user and clipboard only when it runs,
 * so it shows the values passed in when it was built. Tapping the code goes through a throttle
 * wrapper that copies the account text to the clipboard and then shows a toast.
 */
package com.telnerix.call.ui.invite

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnerix.call.ext.throttle
import com.telnerix.call.model.User
import com.telnerix.call.ui.components.ClickableSpanItem
import com.telnerix.call.ui.components.RichTextWithClickableSpans
import com.telnerix.call.utils.toast

@Composable
internal fun CommissionIntroCardBody(
    user: User,
    clipboardManager: ClipboardManager
): @Composable ColumnScope.() -> Unit {
    // The lambda is returned rather than drawn here, so the caller chooses which column scope
    // hosts it.
    return {
        Column(modifier = Modifier.padding(16.dp)) {
            val description =
                "邀请好友开通会员，你得20%佣金；好友再邀请新人，你还能再拿10%！佣金叠加，收益无限～赶紧邀请好友一起加入吧！"
            Text(
                text = description,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp
                )
            )
            val inviteCode = user.inviteCode
            // A null or blank (empty or whitespace-only) code hides the inviter line entirely.
            if (inviteCode != null &&
                inviteCode.isNotBlank()
            ) {
                Text(
                    text = "已提交邀请码,您的邀请者为${user.inviteCode}",
                    fontSize = 12.sp
                )
            }

            val richText = "您的邀请码：${user.account}"

            // This string must equal the text put into richText above so the clickable span can be
            // found inside it; both come from user.account.
            val inviteCodeString = user.account.toString()
            RichTextWithClickableSpans(
                richText,
                listOf(
                    ClickableSpanItem(
                        inviteCodeString,
                        SpanStyle(
                            color = Color.Blue,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        ),
                        throttle {
                            clipboardManager.setText(AnnotatedString(user.account.toString()))
                            toast("邀请码已复制")
                        }
                    )
                ),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
