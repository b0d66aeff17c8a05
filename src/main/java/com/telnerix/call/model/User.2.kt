package com.telnerix.call.model

import com.telnerix.call.AccessibilityState
import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import com.telnerix.call.utils.toLocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

val userFlow: MutableStateFlow<User> by lazy { createUserFlow() }

// Loads the stored user and persists every later change under the same key
private fun createUserFlow(): MutableStateFlow<User> {
    val v = kv.getString("User-v1", null)?.let {
        // Undecodable stored JSON falls back to a fresh User().
        try {
            json.decodeFromString(User.serializer(), it)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } ?: User()
    return MutableStateFlow(v).also {
        AccessibilityState.getScope().launch {
            // drop(1) skips the loaded starting value, so only later changes are written back.
            it.drop(1).collect { newUser ->
                saveUser("User-v1", newUser)
            }
        }
    }
}

/**
 * Yields an empty string when toLocalDate returns null.
 */
fun String.toLocalDate(): String = toLocalDate(this)?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: ""

private fun saveUser(
    key: String,
    value: User,
) {
    kv.encode(key, json.encodeToString(User.serializer(), value))
}
