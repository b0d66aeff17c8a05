package com.telnerix.call.net

import com.drake.net.NetConfig
import com.drake.net.interceptor.RequestInterceptor
import com.telnerix.call.utils.MMKVUtil

/**
 * Points drake Net at the backend: [host] is the base address (App passes R.string.api_host),
 * replies go through SerializationConverter, and the stored token goes with every request.
 */
fun initNet(host: String) {
    NetConfig.initialize(host) {
        converter = SerializationConverter()
        requestInterceptor = RequestInterceptor { request ->
            val token = MMKVUtil.token
            if (token.isNotEmpty()) request.addHeader("Authorization", "Bearer $token")
        }
    }
}
