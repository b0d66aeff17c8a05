package com.telnerix.call.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.f_2
import com.drake.net.Delete
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.request.UrlRequest
import com.telnerix.call.AccessibilityState
import com.telnerix.call.ext.loge
import com.telnerix.call.model.AutoBindInviteBean
import com.telnerix.call.model.User
import com.telnerix.call.net.API
import com.telnerix.call.utils.DeviceInfoUtil
import com.telnerix.call.utils.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

class UserViewModel : ViewModel() {
    //用户信息
    val _user = MutableStateFlow<User?>(null)
    /**
     * Starts false and is only set true here after auto-binding fails.
     */
    private val _showInviteCodeDialog = MutableStateFlow<Boolean?>(false)
    val showInviteCodeDialog = _showInviteCodeDialog.asStateFlow()

    /**
     * 自动绑定邀请码，失败时显示邀请码弹窗
     */
    fun autoBindInviteCode() {
        viewModelScope.launch {
            val bean: AutoBindInviteBean = DeviceInfoUtil.createAutoBindInviteBean(AccessibilityState.app)
            loge(" bean ${json.encodeToString(bean)}")
            val result =
                Post<Boolean>(API.AUTO_BIND_INVITE) {
                    val body = json.encodeToString(bean)
                    json(body)
                }.await()
            // Only a false result opens the invite-code dialog; if await throws, the coroutine
            // ends before this check.
            if (result) {
                f_2.a("自动绑定成功")
            } else {
                f_2.a("自动绑定失败")
                _showInviteCodeDialog.value = true
            }
        }
    }


    fun deleteUser(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // onSuccess runs only after await returns; its Boolean result does not decide whether
            // the callback runs.
            Delete<Boolean>(API.USER_DELETE).await()
            onSuccess()
        }
    }


    /**
     * Starts the request in the caller's scope rather than viewModelScope; the caller awaits the
     * Deferred.
     */
    fun CoroutineScope.getUserInfo(
        url: String,
        block: (UrlRequest.() -> Unit)? = null,
    ): Deferred<User> = Get<User>(url, block = block)
}
