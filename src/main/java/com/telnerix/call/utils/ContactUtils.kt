/*
 * Resolves a phone number to a contact display name through the contacts provider's phone-lookup
 * filter URI. It returns the fixed fallback label when no row matches, when the query yields null,
 * or when anything throws.
 */
package com.telnerix.call.utils

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import android.util.Log
import com.telnerix.call.AccessibilityState

object ContactUtils {
    fun getContactName(
        context: Context = AccessibilityState.base,
        phoneNumber: String
    ): String {
        try {
            val resolver: ContentResolver = context.contentResolver
            // 标准化号码（去除空格、横线和 +86 前缀）
            val cleanNumber = phoneNumber.replace(" ", "").replace("-", "").replace("+86", "").trim()

            val cursor = resolver.query(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI.buildUpon()
                    .appendPath(cleanNumber)
                    .build(),
                arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
                null, null, null
            ) ?: return "未知联系人"
            // use closes the cursor even when the first row returns early from the method.
            cursor.use { c ->
                if (c.moveToFirst()) {
                    // Only the first match is used; column 0 is DISPLAY_NAME, the only projected
                    // column.
                    return c.getString(0)
                }
            }
            return "未知联系人"
        } catch (e: Exception) {
            Log.e("ContactUtils", "查询联系人失败: ${e.message}")
        }
        return "未知联系人"
    }
}
