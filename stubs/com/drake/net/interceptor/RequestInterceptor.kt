/*
 * Stand-in for drake Net (not served): sees every request before it is sent (e.g. to add headers).
 */
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

fun interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
