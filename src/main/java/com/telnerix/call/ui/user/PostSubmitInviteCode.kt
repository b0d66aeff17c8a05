/*
 * Sends a POST to the given path with an optional body block and returns the raw response as a
 * String.
 */
package com.telnerix.call.ui.user

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope

/** 同步执行 POST 请求并将响应转换为 String。 */
internal suspend fun CoroutineScope.postSubmitInviteCode(path: String, tag: Any?, block: (BodyRequest.() -> Unit)? = null): String {
  return Post<String>(path, tag, block).await()
}
