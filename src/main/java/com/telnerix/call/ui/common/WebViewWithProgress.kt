/*
 * Shows a web page for the given url and lays a linear progress bar over it while the page loads.
 * The WebView is built once in the AndroidView factory. Its WebChromeClient writes load progress
 * into two remembered Compose states, which recompose the Box and remove the bar once progress
 * reaches 100. The url is read only inside the factory, so passing a different url later does not
 * reload the view.
 */
package com.telnerix.call.ui.common

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.telnerix.call.ext.initSetting

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewWithProgress(url: String, modifier: Modifier = Modifier) {
    // Holds the latest percentage reported by onProgressChanged, from 0 to 100; for example, 45 is
    // drawn as 0.45f on the indicator.
    var progress by remember { mutableStateOf(0) }
    // Starts as true so the bar is visible before the first progress callback arrives.
    var loading by remember { mutableStateOf(true) }

    Box(modifier) {
        // WebView 本身
        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    // This switch is static and process-wide. In debuggable builds it enables remote
                    // debugging for every WebView in the app, not only this one.
                    if ((ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        WebView.setWebContentsDebuggingEnabled(true)
                    }

                    initSetting()
                    // The client is set before loadUrl so that progress events from the first load
                    // reach the Compose state.
                    webChromeClient = object : WebChromeClient() {
                        override fun onProgressChanged(view: WebView?, newProgress: Int) {
                            progress = newProgress
                            // Any value below 100 keeps the bar on screen; once 100 arrives the
                            // bar is removed, and it shows again if a later navigation reports
                            // lower progress.
                            loading = newProgress < 100
                        }
                    }
                    loadUrl(url)
                }
            },
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.background)
                .fillMaxSize(),
            onRelease = {}
        )

        // 进度条
        if (loading) {
            LinearProgressIndicator(
                progress = progress / 100f,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

}
