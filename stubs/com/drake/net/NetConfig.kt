/*
 * Stand-in for drake Net (not served): the global settings every request uses.
 */
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

object NetConfig {
    /** Base address a relative request path is resolved against. */
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = NetConverter.DEFAULT
    var requestInterceptor: RequestInterceptor? = null

    fun initialize(host: String, config: NetConfig.() -> Unit = {}) {
        this.host = host
        config()
    }
}
