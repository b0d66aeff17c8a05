/*
 * Stand-in for drake Net (not served): one request being built (method, path, headers, body) and
 * its execution through OkHttp and the configured converter.
 */
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException

enum class Method { GET, POST, DELETE }

abstract class BaseRequest(val method: Method, val path: String, val tag: Any?) {
    val okHttpRequest: Request.Builder = Request.Builder()

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    internal open fun body(): RequestBody? = null

    internal fun <M> execute(type: Type): M {
        NetConfig.requestInterceptor?.interceptor(this)
        val url = if (path.startsWith("http")) path.toHttpUrl() else NetConfig.host.toHttpUrl().resolve(path)!!
        val request = okHttpRequest.url(url).method(method.name, body()).tag(tag).build()
        val response = NetConfig.okHttpClient.newCall(request).execute()
        response.use {
            try {
                @Suppress("UNCHECKED_CAST")
                return NetConfig.converter.onConvert<M>(type, it) as M
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(it, "An unexpected error occurred in the converter", e)
            }
        }
    }
}

class UrlRequest(method: Method, path: String, tag: Any?) : BaseRequest(method, path, tag)

class BodyRequest(method: Method, path: String, tag: Any?) : BaseRequest(method, path, tag) {
    private var body: RequestBody? = null

    /** Sends [body] (JSON text) as the request body. */
    fun json(body: String) {
        this.body = body.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /** Sends [params] as a JSON object. */
    fun json(params: Map<String, Any?>) = json(JSONObject(params).toString())

    override fun body(): RequestBody? =
        body ?: if (method == Method.POST) ByteArray(0).toRequestBody() else null
}
