/*
 * Edits the URL-filter part of the shared report settings. Each method reads the current state
 * from SharedStateHolder, rebuilds its reportSettingConfig through copy with one field changed,
 * and assigns the result back as the new state value. The view model keeps no state of its own, so
 * any reader of SharedStateHolder.state sees the change, and calls need no particular order.
 */
package com.telnerix.call.ui.reportsetting

import androidx.lifecycle.ViewModel
import com.telnerix.call.store.SharedStateHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FilterViewModel @Inject constructor() : ViewModel() {
    // 从 SharedStateHolder 读取和更新状态

    // 添加屏蔽链接
    fun addToBlacklist(url: String) {
        // The url goes at the end of the blacklist with no check for an entry already there, so
        // adding the same url twice keeps two entries.
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(blacklist = SharedStateHolder.state.value.reportSettingConfig.blacklist + url))
    }

    // 删除屏蔽链接
    fun removeFromBlacklist(url: String) {
        // filter drops every entry equal to url, so [a, b, a] minus a gives [b]; a url not present
        // leaves the list unchanged.
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(blacklist = SharedStateHolder.state.value.reportSettingConfig.blacklist.filter { it != url }))
    }

    // 添加白名单链接
    fun addToWhitelist(url: String) {
        // Appends to the whitelist the same way, again without a duplicate check.
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(whitelist = SharedStateHolder.state.value.reportSettingConfig.whitelist + url))
    }

    // 删除白名单链接
    fun removeFromWhitelist(url: String) {
        // Like blacklist removal, every equal entry goes, not just the first.
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(whitelist = SharedStateHolder.state.value.reportSettingConfig.whitelist.filter { it != url }))
    }

    // 更新过滤设置
    fun setEnableFilterUrl(enable: Boolean) {
        // Only the flag changes; both lists and the other settings are carried over by copy.
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(enableFilterUrl = enable))
    }

    fun setEnableInterceptTips(enable: Boolean) {
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(enableInterceptTips = enable))
    }

    // 拦截提示语：命中黑名单时播报的文字
    fun setInterceptTips(tips: String) {
        // The text is stored as given; an empty string is not rejected here.
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(interceptTips = tips))
    }

    fun setSkipLastMessage(enable: Boolean) {
        // The method name drops the enable prefix, but it writes enableSkipLastMessage.
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(enableSkipLastMessage = enable))
    }

    fun setSkipSameContent(enable: Boolean) {
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(enableSkipSameContent = enable))
    }

    fun setSkipGroupName(enable: Boolean) {
        SharedStateHolder.state.value = SharedStateHolder.state.value.copy(reportSettingConfig = SharedStateHolder.state.value.reportSettingConfig.copy(enableSkipGroupName = enable))
    }
}
