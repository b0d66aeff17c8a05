package com.telnerix.call.ui.common

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import com.telnerix.call.theme.ZxCallTheme
import com.telnerix.call.ui.setting.ComposableSingletonsWebViewScreen
import com.telnerix.call.ui.setting.PairedAction

/**
 * Shows a web page (extra_url) under a title bar (extra_title) with back and open-in-browser.
 */
class WebViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("extra_url").orEmpty()
        val title = intent.getStringExtra("extra_title")
        setContent {
            ZxCallTheme {
                Scaffold(topBar = {
                    TopAppBar(
                        title = { if (title == null) ComposableSingletonsWebViewScreen.feedbackTitle() else Text(title) },
                        navigationIcon = { IconButton(onClick = ::finish, content = ComposableSingletonsWebViewScreen.backIcon) },
                        actions = {
                            IconButton(
                                onClick = PairedAction(this@WebViewActivity, url),
                                content = ComposableSingletonsWebViewScreen.openInBrowserIcon,
                            )
                        },
                    )
                }) { padding ->
                    WebViewWithProgress(url, Modifier.padding(padding))
                }
            }
        }
    }
}
