/*
 * Shows a consent dialog for the privacy policy and user agreement that the back button and
 * outside taps cannot dismiss. A scrolling column shows the permission tips, and a column pinned
 * to the bottom holds the agreement row and two buttons. Two remembered flags hold the state:
 * isAgree holds the agreement, and linkClicked marks a tap that came from a link span. Declining
 * finishes the host activity, and accepting calls onHasAcceptedClick, which the checkbox gates
 * only when RomUtils.isHuawei() is true.
 */
package com.telnerix.call.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.blankj.utilcode.util.RomUtils
import com.telnerix.call.AccessibilityState
import com.telnerix.call.R
import com.telnerix.call.ext.clickable
import com.telnerix.call.ext.openBrowser
import com.telnerix.call.theme.Blue as blue
import com.telnerix.call.ui.components.ClickableSpanItem
import com.telnerix.call.ui.components.RichTextWithClickableSpans
import com.telnerix.call.utils.toast

@Composable
fun SplashScreen(onHasAcceptedClick: () -> Unit) {
    // The cast means this composable must be hosted by MainActivity, and any other context throws
    // a ClassCastException.
    val activity = LocalContext.current as MainActivity
    val isAgree = remember { mutableStateOf(false) }
    val linkClicked = remember { mutableStateOf(false) }
    // Dialog requires a dismiss callback, and this one does nothing, so only the buttons below act
    // on the dialog.
    fun onDismiss() {}
    // When RomUtils.isHuawei() is false the checkbox is not shown and continuing never waits for agreement;
    // otherwise an unchecked box only shows a toast.
    fun onContinueClick() = if (RomUtils.isHuawei() && !isAgree.value)
        toast("请同意隐私政策和用户协议")
    else onHasAcceptedClick()

    // Declining ends the whole activity, not just the dialog.
    fun onCloseClick() = activity.finish()

    // A tap on one of the links also reaches the row; it only clears the link flag then.
    fun toggleAgreement() {
        if (linkClicked.value) linkClicked.value = false
        else isAgree.value = !isAgree.value
    }

    // The flag is set before the browser opens, so the next row click sees it and clears it
    // without changing isAgree.
    fun onPrivacyClick() {
        linkClicked.value = true
        activity.openBrowser(AccessibilityState.app.getString(R.string.private_policy_url))
    }

    // This works like the privacy link but also passes a second argument to openBrowser.
    fun onUserAgreementClick() {
        linkClicked.value = true
        activity.openBrowser(AccessibilityState.app.getString(R.string.user_agreement_url), "用户协议")
    }

    Dialog(
        onDismissRequest = ::onDismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The card takes 60% of the dialog's available height. The Box lets the button column be
        // laid on top of the scrolling content.
        Card(
            modifier = Modifier.fillMaxHeight(0.6f),
            shape = MaterialTheme.shapes.large
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Only this column scrolls. The bottom column is drawn after it in the same Box,
                // so it covers the lower part of this column's area.
                Column(
                    modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "隐私政策",
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(id = R.string.permission_tips),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The bottom column is aligned to the Box's bottom edge, so the row and buttons
                // stay put however long the tips text is.
                Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp)) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { toggleAgreement() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // On other ROMs no checkbox is drawn, and the row click still flips
                        // isAgree, though continuing ignores it there. The checkbox's own handler
                        // sets the value directly and never reads linkClicked.
                        if (RomUtils.isHuawei()) {
                            Checkbox(checked = isAgree.value, onCheckedChange = { isAgree.value = it })
                        }
                        // Each span's text is a substring of the full sentence and gets blue bold
                        // styling and its own click handler.
                        RichTextWithClickableSpans(
                            "我已阅读并同意隐私政策和用户协议",
                            listOf(
                                ClickableSpanItem("隐私政策", SpanStyle(color = blue, fontWeight = FontWeight.Bold), ::onPrivacyClick),
                                ClickableSpanItem("用户协议", SpanStyle(color = blue, fontWeight = FontWeight.Bold), ::onUserAgreementClick),
                            ))
                    }
                    // Each button has weight 1f, so they share the width left after the 16dp
                    // spacer equally.
                    Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly) {
                        OutlinedButton(::onCloseClick, modifier = Modifier.weight(1f)) {
                            Text(text = "不同意")
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        // Pressing this goes through onContinueClick, so on Huawei devices without
                        // agreement it shows only a toast.
                        Button(
                            ::onContinueClick,
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
                        ) {
                            Text(text = "同意")
                        }
                    }
                }
            }
        }
    }
}
