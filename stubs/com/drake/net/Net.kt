/*
 * Stand-in for drake Net (com.github.liangjingkanji:Net, not served): the request functions the
 * app calls. Each starts the request on Dispatchers.IO through OkHttp and hands back a Deferred; a
 * failed request fails only that Deferred (its await), not the caller's scope.
 */
package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null,
): Deferred<M> = request(UrlRequest(Method.GET, path, tag), typeOf<M>().javaType, block)

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): Deferred<M> = request(BodyRequest(Method.POST, path, tag), typeOf<M>().javaType, block)

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Delete(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): Deferred<M> = request(BodyRequest(Method.DELETE, path, tag), typeOf<M>().javaType, block)

@PublishedApi
internal fun <M, R : BaseRequest> CoroutineScope.request(
    request: R,
    type: Type,
    block: (R.() -> Unit)?,
): Deferred<M> {
    // A child of the caller's job (so cancelling the caller cancels the request) that does not
    // hand a failure up to it.
    val job = SupervisorJob(coroutineContext[Job])
    val deferred = async(Dispatchers.IO + job) {
        block?.invoke(request)
        request.execute<M>(type)
    }
    deferred.invokeOnCompletion { job.complete() }
    return NetDeferred(deferred)
}
