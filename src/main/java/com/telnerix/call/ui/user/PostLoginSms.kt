/*
 * Sends a POST to the given path, optionally configuring the body, and suspends until the response
 * is parsed as BaseBean<String>.
 */
package com.telnerix.call.ui.user

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.telnerix.call.model.BaseBean
import kotlinx.coroutines.CoroutineScope

/** 同步执行 POST 请求并将响应转换为 BaseBean<String>。 */
internal suspend fun CoroutineScope.postLoginSms(path: String, tag: Any?, block: (BodyRequest.() -> Unit)? = null): BaseBean<String> {
  return Post<BaseBean<String>>(path, tag, block).await()
}
