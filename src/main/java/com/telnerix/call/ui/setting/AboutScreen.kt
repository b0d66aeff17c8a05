/*
 * Renders the About settings page and the helpers its buttons use. AboutScreen lays out a top bar
 * with a back button, then a column with two groups. The upper group shows the logo, the version
 * and a beian button. The lower group holds the privacy policy, QQ group and WeChat buttons. Click
 * handlers are built either from the navigation controller or from the clipboard manager and host
 * activity, plus an integer selector. The copy helpers put a string resource on the clipboard and
 * show a toast, while the privacy helper opens a URL resource in the browser.
 */
package com.telnerix.call.ui.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telnerix.call.AccessibilityState
import com.telnerix.call.R
import com.telnerix.call.ext.joinQQGroup
import com.telnerix.call.ext.openBrowser
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.toast

/**
 * Needs a NavHostController for the back button, and opts in because the Material 3 TopAppBar API
 * used here is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(navController: NavHostController) {
    val clipboardManager = LocalClipboardManager.current
    // The host must be a MainActivity, since this cast throws ClassCastException otherwise; the
    // typed activity is passed to the click handlers and on to the helpers below.
    val context = LocalContext.current as MainActivity

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsAboutScreen.titleText,
                navigationIcon = {
                    IconButton(onClick = NavAction(navController, 0), content = ComposableSingletonsAboutScreen.backIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Because the outer column uses SpaceBetween, this group stays at the top and the next
            // group at the bottom, with any spare height left between them.
            Column {
                // 显示应用图标
                Image(
                    painter = painterResource(id = R.drawable.logo),
                    contentDescription = "App Logo",
                    modifier = Modifier
                        .size(64.dp)
                        .align(Alignment.CenterHorizontally)
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The version shown is the literal passed as the format argument of
                // R.string.version.
                Text(
                    text = stringResource(R.string.version, "1.2.1"),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                // This button uses AboutScreenAction with selector 0, and the WeChat button at the
                // bottom uses the same handler type with selector 1.
                TextButton(
                    onClick = AboutScreenAction(clipboardManager, context, 0),
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary),
                    content = ComposableSingletonsAboutScreen.beianText
                )
            }
            Column {
                // ActivityAction takes only the activity, with selector 0 here and selector 1 for
                // the QQ group button.
                TextButton(
                    onClick = ActivityAction(context, 0),
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary),
                    content = ComposableSingletonsAboutScreen.privacyPolicyText
                )
                // The 2 dp gaps keep the three bottom buttons close together.
                Spacer(modifier = Modifier.height(2.dp))
                TextButton(onClick = ActivityAction(context, 1), content = ComposableSingletonsAboutScreen.qqGroupText)
                Spacer(modifier = Modifier.height(2.dp))
                TextButton(onClick = AboutScreenAction(clipboardManager, context, 1), content = ComposableSingletonsAboutScreen.wechatText)
            }
        }
    }
}

/**
 * Replaces the clipboard content with the beian string, then confirms with the has_copy toast. The
 * copied text is read through AccessibilityState.app, while the toast text is read from the
 * activity.
 */
internal fun copyBeian(clipboardManager: ClipboardManager, context: MainActivity) {
    val aboutBuy = AccessibilityState.app.getString(R.string.beian)
    clipboardManager.setText(AnnotatedString(aboutBuy))
    toast(context.getString(R.string.has_copy))
}

/**
 * Follows the same steps as copyBeian, but copies the wx string resource instead.
 */
internal fun copyWechat(clipboardManager: ClipboardManager, context: MainActivity) {
    val aboutBuy = AccessibilityState.app.getString(R.string.wx)
    clipboardManager.setText(AnnotatedString(aboutBuy))
    toast(context.getString(R.string.has_copy))
}

/**
 * Reads the policy URL from resources and passes it to the activity's openBrowser extension, with
 * no check on the URL here.
 */
internal fun openPrivacyPolicy(context: MainActivity) {
    val aboutBuy = AccessibilityState.app.getString(R.string.private_policy_url)
    context.openBrowser(aboutBuy)
}

/**
 * The preview builds a bare NavHostController from the preview context, with no navigation graph
 * set.
 */
@Composable
@Preview
private fun AboutScreenPreview() {
    AboutScreen(NavHostController(LocalContext.current))
}
