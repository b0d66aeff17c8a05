/*
 * Keeps the user's profile as one serializable record and shares it through a single lazily built
 * state flow. On first access the flow is filled from JSON stored under "User-v1", or from a
 * default User when nothing is stored or decoding fails. Every later value is written back under
 * that key from a coroutine on AccessibilityState.scope.
 */
package com.telnerix.call.model

import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.toLocalDate
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.Serializable
import com.telnerix.call.AccessibilityState
import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@Serializable
data class User(
    val avatar: String? = "",
    val account: String? = "点击微信登录",
    val createdAt: String? = "",
   val isPermanentVip: Boolean? = false,
    val localMessageUploadEnabled: Boolean? = false,
    var isVip: Boolean? = false,
    var vipEndTime: String? = "",
    var isTrialVip: Boolean? = false,
    var hasInvitee: Boolean? = false,
    var hasTrialVipAccess: Boolean? = false,
    var trialVipEndTime: String? = "",
    var nickname: String? = "点击微信登陆",
    val sex: String? = "",
    val qqGroupKey: String? = "",
    val notificationText: String? = "",
    val qqNumber: String? = "",
    val inviteCode: String? = "",
    val qrCodeUrl: String? = "",
    val status: Int? = 1,
) {
    // 注册时间超过一天后邀请码过期
    val isInviteCodeExpired: Boolean
        get() {
            // A missing or blank creation time never counts as expired.
            if (createdAt.isNullOrBlank()) return false
            return try {
                val registerTime = Instant.parse(createdAt)
                val expiredTime = registerTime.plus(1, ChronoUnit.DAYS)
                Instant.now().isAfter(expiredTime)
            } catch (e: Exception) {
                // A creation time that Instant.parse rejects also counts as not expired.
                false
            }
        }
    fun isLogin(): Boolean {
        return MMKVUtil.token.isNotEmpty()
    }
    fun isAnyVip(): Boolean {
        // Reads the shared userFlow value, not this instance's fields, so a copied User gives the
        // same answer as the current one.
        return userFlow.value.isLogin() && userFlow.value.hasTrialVipAccess == true
    }

    fun trialVipEndTime(): String {
        // A null end time makes the safe call yield null, and toString then returns the text
        // "null".
        return trialVipEndTime?.toLocalDate().toString()
    }

    fun vipEndTime(): String {
        return vipEndTime?.toLocalDate().toString()
    }
    val registerTime: String
        get() = createdAt?.toLocalDate().toString()
}

val userFlow: MutableStateFlow<User> by lazy { createUserFlow() }

// Loads the stored user and persists every later change under the same key
private fun createUserFlow(): MutableStateFlow<User> {
    val v = kv.getString("User-v1", null)?.let {
        try {
            json.decodeFromString(User.serializer(), it)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } ?: User()
    return MutableStateFlow(v).also {
        AccessibilityState.scope.launch {
            // drop(1) skips the value just loaded, so storage is written only when the user
            // changes.
            it.drop(1).collect { newUser ->
                saveUser("User-v1", newUser)
            }
        }
    }
}

/**
 * Gives an empty string when the date cannot be converted.
 */
fun String.toLocalDate(): String = toLocalDate(this)?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: ""

private fun saveUser(
    key: String,
    value: User,
) {
    kv.encode(key, json.encodeToString(User.serializer(), value))
}
