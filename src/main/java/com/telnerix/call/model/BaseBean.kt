/*
 * Generic serializable response wrapper; isOK holds only when code equals 200, the default.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
class BaseBean<T> {
    var data: T? = null


    var code = 200
    var message: String? = null
    val isOK: Boolean
        get() = code == 200
}
