/*
 * Wraps one default MMKV instance as app-wide key-value storage, with typed getters and setters
 * and two stored properties built on them. init must run before any other call, because every
 * accessor dereferences mmkv with !! and would throw NullPointerException while it is still null.
 */
package com.telnerix.call.utils

import android.content.Context
import com.tencent.mmkv.MMKV

object MMKVUtil {
    var mmkv: MMKV? = null
    fun init(activity: Context) {
        MMKV.initialize(activity)
        mmkv = MMKV.defaultMMKV()
    }

    fun getBool(key: String?): Boolean {
        return mmkv!!.decodeBool(key, false)
    }

    fun getBool(key: String?, b: Boolean): Boolean {
        return mmkv!!.decodeBool(key, b)
    }


    /**
     * A missing key reads as -1, so a stored -1 cannot be told apart from an absent entry.
     */
    fun getInt(key: String?): Int {
        return mmkv!!.decodeInt(key, -1)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return mmkv!!.decodeInt(key, defaultValue)
    }

    fun getFloat(key: String?): Float {
        return mmkv!!.decodeFloat(key)
    }

    fun getLong(key: String?): Long {
        return mmkv!!.decodeLong(key)
    }

    var lastSyncTime: Long
        get() = getLong("lastSyncTime")
        // Stores the given value
        set(value) {
            putLong("lastSyncTime",value)
        }

    /**
     * Returns the given default when the key is absent.
     */
    fun getString(key: String?, string: String): String {
        return mmkv!!.getString(key, string)!!
    }

    /**
     * Reads as an empty string when no token has been stored.
     */
    var token: String
        get() = getString("token", "")
        set(value) {
            putString("token",value)
        }

    // True once more than 48 hours have passed since the refusal time stored for the page
    fun isOverRefuseTime(page: String?): Boolean {
        // 1000 * 60 * 60 * 48 = 172,800,000 ms. The key is "setRefuseTime" followed by the page,
        // so a null page gives "setRefuseTimenull". An unset key reads as 0, so the check is true.
        return System.currentTimeMillis() - getLong("setRefuseTime$page") > 1000 * 60 * 60 * 48
    }

    fun putBool(key: String?, value: Boolean) {
        mmkv!!.putBoolean(key, value)
    }

    fun putFloat(key: String?, value: Float) {
        mmkv!!.putFloat(key, value)
    }

    fun putInt(key: String?, value: Int) {
        mmkv!!.putInt(key, value)
    }

    fun putLong(key: String?, value: Long) {
        mmkv!!.putLong(key, value)
    }

    fun putString(key: String?, value: String?) {
        mmkv!!.putString(key, value)
    }
}
