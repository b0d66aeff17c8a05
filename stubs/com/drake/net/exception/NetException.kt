/*
 * Stand-in for drake Net (not served): the failures a request reports. The message is what the
 * caller shows.
 */
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

open class NetException(
    val response: Response?,
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)

/** The converter could not turn the response into the type asked for. */
class ConvertException(
    response: Response?,
    message: String? = null,
    cause: Throwable? = null,
) : NetException(response, message, cause)
