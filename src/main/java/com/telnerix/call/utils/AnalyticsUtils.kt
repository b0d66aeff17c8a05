/*
 * Sends analytics events through MobclickAgent with the application context. Each event is tagged
 * with the current user's account from userFlow, or "unknown" when that account is null.
 */
package com.telnerix.call.utils

import com.umeng.analytics.MobclickAgent
import com.telnerix.call.app
import com.telnerix.call.model.userFlow

/**
 * 友盟数据埋点工具类
 * 提供统一的事件追踪方法，自动关联当前用户普通账号
 */
object AnalyticsUtils {

    /**
     * 当前用户普通账号（安全处理null值）
     */
    private fun safeAccount(account: String?): String {
        return account ?: "unknown"
    }

    /**
     * 记录拨打号码事件
     * @param phoneNumber 拨打的电话号码
     */
    fun trackDial(phoneNumber: String) {
        // The account is read from userFlow on each call, so an event carries whoever is signed in
        // at that moment.
        MobclickAgent.onEvent(app, "dial_phone", hashMapOf(
            "account" to safeAccount(userFlow.value.account),
            "phone" to phoneNumber
        ))
    }

    /**
     * 记录搜索框查询事件
     * @param content 搜索关键词/内容
     */
    fun trackSearchQuery(content: String) {
        MobclickAgent.onEvent(app, "search_query", hashMapOf(
            "account" to safeAccount(userFlow.value.account),
            "content" to content
        ))
    }
}
