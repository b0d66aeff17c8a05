/*
 * Sends a POST to the given url with an optional tag and body block, and suspends until a
 * BaseBean<String> response arrives.
 */
package com.telnerix.call.ui.user

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.telnerix.call.model.BaseBean
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.postLoginWithSms(
    url: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)?
): BaseBean<String> {
    return Post<BaseBean<String>>(url, tag, block).await()
}
