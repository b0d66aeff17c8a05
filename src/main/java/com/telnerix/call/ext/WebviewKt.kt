package com.telnerix.call.ext

import android.annotation.SuppressLint
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Suppressed because JavaScript is enabled below.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.initSetting() {
    with(settings) {
        // 允许加载网络图片资源
        blockNetworkImage = false
        // 使用单列布局
        layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 设置 webview 推荐使用的窗口，使html界面自适应屏幕
        useWideViewPort = true
        // 启用 webview 访问数据库存储 API
        databaseEnabled = true
        // 启用 webview 访问 DOM 存储 API
        domStorageEnabled = true
        // 响应ViewPort属性缩放，否则图片过大显示不完整
        loadWithOverviewMode = true
        // Lets scripts call window.open without a user gesture.
        javaScriptCanOpenWindowsAutomatically = true
        useWideViewPort = true
        // 允许 webview 访问文件
        allowFileAccess = true
        // 允许从https网页中加载http图片、音视频等资源（脚本等主动内容除外）
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Scrollbars are drawn over the content and take no layout width.
        scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

        javaScriptEnabled = true
        // Zoom is off both as controls and as gestures.
        builtInZoomControls = false
        setSupportZoom(false)
    }
    webChromeClient = WebChromeClient()
    webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedSslError(
            webView: WebView?,
            sslErrorHandler: SslErrorHandler?,
            sslError: SslError?
        ) {
            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // cancel stops loading the resource that has the certificate error.
            sslErrorHandler?.cancel()
        }

        // 在当前 WebView 中加载链接，不交给外部浏览器；tel 开头的链接不拦截
        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            webResourceRequest: WebResourceRequest?
        ): Boolean {
            // Every non-null URL not starting with "tel" is loaded in this view. True is returned
            // unless the URL starts with "tel", and also when the request or its URL is null.
            webResourceRequest?.url?.let {
                if (!it.toString().startsWith("tel")) webView?.loadUrl(it.toString())
            }
            webResourceRequest?.url?.toString()?.let {
                return !it.startsWith("tel")
            }
            return true
        }
    }
}

private fun imgReset(view: WebView) {
    // Caps each img at the page width and keeps its aspect ratio, acting on the currently loaded
    // document.
    view.loadUrl("javascript:(function(){" +
            "var objs = document.getElementsByTagName('img'); " +
            "for(var i=0;i<objs.length;i++)  " +
            "{" +
            "var img = objs[i];       " +
            "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
            "}" +
            "})()")
}
