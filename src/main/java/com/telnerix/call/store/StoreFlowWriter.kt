/*
 * Turns AppSettings into JSON text and passes it, with its key, to kv.encode.
 */
package com.telnerix.call.store

import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv

internal fun writeStoreValue(key: String, value: AppSettings) {
    kv.encode(key, json.encodeToString(AppSettings.serializer(), value))
}
