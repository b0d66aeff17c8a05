package com.telnerix.call.ui.user

import com.drake.net.Post
import com.telnerix.call.model.BaseBean
import kotlinx.coroutines.CoroutineScope
import s2.b_2

suspend fun CoroutineScope.postLoginWithSms(
    url: String,
    tag: Any? = null,
    block: (b_2.() -> Unit)?
): BaseBean<String> {
    // Request failures are not caught here and propagate to the caller.
    return Post<BaseBean<String>>(url, tag, block).await()
}
