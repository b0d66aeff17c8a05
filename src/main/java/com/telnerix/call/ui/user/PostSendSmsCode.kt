/*
 * Sends a POST to the given path, optionally configuring the body, and suspends until the response
 * is parsed as BaseBean<Boolean>.
 */
package com.telnerix.call.ui.user

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.telnerix.call.model.BaseBean
import kotlinx.coroutines.CoroutineScope

/** 同步执行 POST 请求并将响应转换为 BaseBean<Boolean>。 */
internal suspend fun CoroutineScope.postSendSmsCode(path: String, tag: Any?, block: (BodyRequest.() -> Unit)? = null): BaseBean<Boolean> {
  return Post<BaseBean<Boolean>>(path, tag, block).await()
}
