/*
 * Holds lazily built, process-wide singletons: the default MMKV store, a Chinese-locale collator,
 * two kotlinx Json setups and a Ktor client on OkHttp that decodes JSON bodies. The extension
 * helpers at the end parse and write JSON through the shared json instance. Each value is created
 * on first access and then reused.
 */
@file:JvmName("SingletonKt")

package com.telnerix.call.utils

import com.tencent.mmkv.MMKV
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.text.Collator
import java.util.Locale

val kv: MMKV by lazy {
    MMKV.defaultMMKV()
}
val collator:Collator by lazy {
    Collator.getInstance(Locale.CHINESE)
}

/**
 * Json instance for parsing and serializing data.
 */
val json: Json by lazy {
    Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
    }
}
val keepNullJson: Json by lazy {
    // Copies every setting of json and changes only explicitNulls, so null properties are written
    // out as nulls instead of being left out.
    Json(json) {
        explicitNulls = true
    }
}


/**
 * 拥有协程处理，能解析Json的HTTP
 */
val client: HttpClient by lazy {
    HttpClient(OkHttp){
        install(ContentNegotiation) {
            // Bodies use the same lenient json instance, so unknown keys in responses are ignored.
            json(json)
        }
        engine {
            clientCacheSize = 0
        }
    }
}


/**
 * 类型转换为Bean
 */
inline fun <reified T> String.toBean() = json.decodeFromString<T>(this)

/**
 * JSON数组转换为Bean实例数组
 */
inline fun <reified T> String.toBeanList() = json.decodeFromString<List<T>>(this)

/**
 * Bean转换为JSON字符串
 */
inline fun <reified T> T.toJson() = json.encodeToString(this)
