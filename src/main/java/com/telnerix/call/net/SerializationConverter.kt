package com.telnerix.call.net

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.model.BaseBean
import com.telnerix.call.utils.json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import okhttp3.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Unwraps the backend's `BaseBean{code, message, data}` replies: a code other than 200 fails the
 * request with the server's message; otherwise the caller gets `data` as the type it asked for, or
 * the whole BaseBean when it asked for BaseBean<T>.
 */
class SerializationConverter : NetConverter {
    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val text = response.body?.string().orEmpty()
        val root = try {
            json.parseToJsonElement(text) as JsonObject
        } catch (e: Exception) {
            if (!response.isSuccessful) throw NetException(response, "HTTP ${response.code}")
            throw ConvertException(response, "Not a BaseBean reply: $text", e)
        }
        // A reply without code counts as OK when the HTTP status does.
        val code = root["code"]?.jsonPrimitive?.intOrNull ?: if (response.isSuccessful) 200 else response.code
        if (code != 200) {
            throw NetException(response, root["message"]?.jsonPrimitive?.contentOrNull ?: "HTTP $code")
        }
        val rawType = (succeed as? ParameterizedType)?.rawType ?: succeed
        val element = if (rawType == BaseBean::class.java) root else root["data"] ?: JsonNull
        if (succeed == String::class.java && element is JsonPrimitive) return element.content as R
        return json.decodeFromJsonElement(serializer(succeed), element) as R
    }
}
