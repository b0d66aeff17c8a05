/*
 * Stand-in for drake Net (not served): turns a response into the type a request asks for. The app
 * sets its own in NetConfig; the default hands back the body text.
 */
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (succeed == String::class.java) return response.body?.string() as R
            throw ConvertException(response, "No converter for $succeed")
        }
    }
}
