package com.telnerix.call.ui.user

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import f0.RequestExtensions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import n2.NetConfig
import s2.RequestBuilder
import s2.RequestTypes
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** 同步执行 POST 请求并将响应转换为 String。 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.postSubmitInviteCode(path: String, tag: Any?, noinline block: ((RequestBuilder) -> Unit)? = null): String {
  // If the scope is already cancelled, this throws CancellationException before any request is
  // built.
  coroutineContext.ensureActive()
  val builder = RequestBuilder()
  builder.setPath(path)
  builder.setMethod(Method.POST)
  builder.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
  builder.setTag(tag)
  // The caller's block runs before the global interceptor, so the interceptor sees the inviteCode
  // params.
  block?.invoke(builder)
  NetConfig.requestInterceptor?.interceptor(builder)
  // The expected type is plain String, so the converter is asked for the raw body text.
  RequestTypes.setKType(builder.okHttpRequest, typeOf<String>())
  val request = builder.buildRequest()
  // execute() blocks the current thread, which is why callers run this on Dispatchers.IO.
  val response = builder.okHttpClient.newCall(request).execute()
  try {
    // Cancellation and NetException pass through. Any other converter error becomes a
    // ConvertException that carries the response.
    return RequestExtensions.converter(response.request).onConvert<String>(typeOf<String>().javaType, response) as String
  } catch (e:CancellationException) {
    throw e
  } catch (e:NetException) {
    throw e
  } catch (e:Throwable) {
    throw ConvertException(response, "An unexpected error occurred in the converter", e)
  }
}
