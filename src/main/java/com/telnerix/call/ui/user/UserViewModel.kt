/*
 * The view model signs users in by WeChat, SMS code or password, then loads the profile into the
 * shared userFlow and decides whether an invite code is still needed. Input handlers clean each
 * field into _smsLoginUiState or _passwordLoginUiState. The login methods check those snapshots,
 * set _loginState to Loading and hand the request to a helper coroutine. handleToken stores the
 * token, fetches the profile, and then sets either Success or the invite dialog flag. logout
 * clears the tables, the token and userFlow. The two sync methods both stamp lastSyncTime and
 * report completion.
 */
package com.telnerix.call.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Delete
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.request.UrlRequest
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.telnerix.call.appContext
import com.telnerix.call.db.appDb
import com.telnerix.call.ext.loge
import com.telnerix.call.model.AutoBindInviteBean
import com.telnerix.call.model.DeviceInfo
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.net.API
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui._syncCompleted
import com.telnerix.call.utils.DeviceInfoUtil
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.json
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import wechatclient.WeChatClient
import javax.inject.Inject

@HiltViewModel
class UserViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts at Initial. Login methods move it to Loading, the post-login steps move it to
     * Success, Initial or Error, and consumeLoginResult returns finished states to Initial.
     */
    internal val _loginState = MutableStateFlow<LoginState>(LoginState.Initial)

    /**
     * Holds the running resend countdown so that a restart or onCleared can cancel it.
     */
    private var smsCountDownJob: Job? = null

    /**
     * Matches exactly 11 digits that start with 1 and have 3–9 as the second digit; for example
     * "13812345678" matches and "12812345678" does not.
     */
    private val phoneRegex = "^1[3-9]\\d{9}$".toRegex()

    private val _syncEvent = MutableStateFlow<SyncEvent>(SyncEvent.None)
    internal val _smsLoginUiState = MutableStateFlow(SmsLoginUiState())
    private val _passwordLoginUiState = MutableStateFlow(PasswordLoginUiState())
    /**
     * Starts false; set true when auto-binding fails or a signed-in user has no inviter yet.
     */
    internal val _showInviteCodeDialog = MutableStateFlow(false)

    val loginState = _loginState.asStateFlow()
    val smsLoginUiState = _smsLoginUiState.asStateFlow()
    val passwordLoginUiState = _passwordLoginUiState.asStateFlow()
    val showInviteCodeDialog = _showInviteCodeDialog.asStateFlow()
    val syncEvent = _syncEvent.asStateFlow()

    //直接获取全局的用户信息
    val userInfo = userFlow.asStateFlow()

    //用户信息
    val _user = MutableStateFlow<User?>(null)

    //微信登录
    fun login(main: MainActivity) {
        // The callback gets this view model, so the WeChat result is reported back through it.
        val loginListener = WeChatLoginCallback(main, this)
        // An exception thrown while starting authorization is only printed, and _loginState is
        // left unchanged.
        try {
            WeChatClient.authLogin(loginListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loginWithSms() {
        // The state is read once, so edits made after this call do not affect this attempt.
        val uiState = _smsLoginUiState.value
        if (!isValidPhone(uiState.phone)) {
            _loginState.value = LoginState.Error("请输入有效的手机号")
            return
        }
        // Only a minimum of 4 characters is checked here; onSmsCodeChange already caps the code at
        // 6 digits.
        if (uiState.code.length < 4) {
            _loginState.value = LoginState.Error("请输入正确的验证码")
            return
        }
        // Loading records which method is in progress.
        _loginState.value = LoginState.Loading(LoginMethod.SMS)
        // The request runs in a scope tied to this view model's lifecycle.
        scopeNetLife {
            LoginWithSmsCoroutine(this@UserViewModel, uiState)(this)
        }
    }

    fun loginWithPassword() {
        val uiState = _passwordLoginUiState.value
        if (uiState.account.isBlank()) {
            _loginState.value = LoginState.Error("请输入账号")
            return
        }
        if (uiState.password.length < 6) {
            _loginState.value = LoginState.Error("请输入至少6位密码")
            return
        }
        _loginState.value = LoginState.Loading(LoginMethod.PASSWORD)
        scopeNetLife {
            loginWithPassword(this@UserViewModel, uiState)
        }
    }

    fun sendSmsCode() {
        val uiState = _smsLoginUiState.value
        if (!isValidPhone(uiState.phone)) {
            _loginState.value = LoginState.Error("请输入有效的手机号")
            return
        }
        // Returns silently while the countdown is above 0 or a send is in flight, so repeated taps
        // start no second request.
        if (uiState.secondsUntilResend > 0 || uiState.isSendingCode) {
            return
        }
        // The flag is set before launching, so a second call in this window is rejected by the
        // check above.
        _smsLoginUiState.update { it.copy(isSendingCode = true) }
        scopeNetLife {
            SendSmsCodeCoroutine(this@UserViewModel, uiState)(this)
        }
    }

    fun onSmsPhoneChange(value: String) {
        // Keeps only digits and at most 11 of them; for example "138-1234-56789" becomes
        // "13812345678".
        _smsLoginUiState.update { it.copy(phone = value.filter(Char::isDigit).take(11)) }
    }

    fun onSmsCodeChange(value: String) {
        _smsLoginUiState.update { it.copy(code = value.filter(Char::isDigit).take(6)) }
    }

    fun updatePasswordAccount(value: String) {
        // Leading and trailing spaces are dropped from the account, while the password is kept
        // exactly as typed.
        _passwordLoginUiState.update { it.copy(account = value.trim()) }
    }

    fun updatePassword(value: String) {
        _passwordLoginUiState.update { it.copy(password = value) }
    }

    fun togglePasswordVisibility() {
        _passwordLoginUiState.update { it.copy(passwordVisible = !it.passwordVisible) }
    }

    internal fun handleToken(token: String) {
        // The token is stored first, and then the profile fetch and invite check run.
        MMKVUtil.token = token
        performPostLoginSteps()
    }

    internal fun buildSmsDeviceInfo(): DeviceInfo {
        // Reuses only the device-info part of the auto-bind bean.
        return DeviceInfoUtil.createAutoBindInviteBean(appContext).deviceInfo
    }

    private fun performPostLoginSteps() {
        // Any exception from the profile fetch or the invite check ends in Error carrying its
        // message.
        scopeNetLife {
            try {
                //获取用户信息
                getUserInfo()
                // 检查邀请码
                if (shouldShowInviteDialog()) {
                    // loginState goes back to Initial instead of Success, so the invite dialog
                    // takes over from here.
                    _showInviteCodeDialog.value = true
                    _loginState.value = LoginState.Initial
                } else {
                    _loginState.value = LoginState.Success
                }
            } catch (e: Exception) {
                _loginState.value = LoginState.Error("登录后处理失败: ${e.message}")
            }
        }
    }

    // 判断是否需要显示邀请码弹窗
    private fun shouldShowInviteDialog(): Boolean {
        val user = userFlow.value
        // True only when a user exists, has a null or empty invite code and hasInvitee is exactly
        // false. A null user gives null == false, which is false.
        return user?.inviteCode.isNullOrEmpty() && user?.hasInvitee == false
    }

    //获取用户信息
    private suspend fun CoroutineScope.getUserInfo() {
        val user = Get<User>(API.profile) {}.await()
        // copy keeps any fields of the current user that are not listed here and overwrites the
        // rest with server values.
        userFlow.update {
            it.copy(
                avatar = user.avatar,
                account = user.account,
                createdAt = user.createdAt,
                isPermanentVip = user.isPermanentVip,
                localMessageUploadEnabled = user.localMessageUploadEnabled,
                isVip = user.isVip,
                vipEndTime = user.vipEndTime,
                isTrialVip = user.isTrialVip,
                hasInvitee = user.hasInvitee,
                hasTrialVipAccess = user.hasTrialVipAccess,
                trialVipEndTime = user.trialVipEndTime,
                nickname = user.nickname,
                sex = user.sex,
                qqGroupKey = user.qqGroupKey,
                notificationText = user.notificationText,
                qqNumber = user.qqNumber,
                inviteCode = user.inviteCode,
                qrCodeUrl = user.qrCodeUrl,
                status = user.status
            )
        }
        // A status of 0 signs the user out, which clears the token, the tables and userFlow.
        if (user.status == 0) {
            logout()
        }
    }

    /**
     * 自动绑定邀请码，失败时显示邀请码弹窗
     */
    fun autoBindInviteCode() {
        scopeNetLife {
            val bean: AutoBindInviteBean = DeviceInfoUtil.createAutoBindInviteBean(appContext)
            loge(" bean ${json.encodeToString(bean)}")
            // The bean is encoded to a JSON string and sent as the request body; the server
            // answers with a Boolean.
            val result =
                Post<Boolean>(API.AUTO_BIND_INVITE) {
                    val body = json.encodeToString(bean)
                    json(body)
                }.await()
            // A false result opens the invite-code dialog here; if await throws, the catch below
            // opens it.
            if (result) {
                LogUtils.e("自动绑定成功")
            } else {
                LogUtils.e("自动绑定失败")
                _showInviteCodeDialog.value = true
            }
        }.catch {
            LogUtils.e("自动绑定失败")
            _showInviteCodeDialog.value = true
        }
    }

    fun submitInviteCode(inviteCode: String) {
        scopeNetLife {
            SubmitInviteCodeCoroutine(inviteCode, this@UserViewModel)(this)
        }
    }

    fun getUserInfoByToken() {
        // With no stored token there is nothing to fetch, so the method returns without any state
        // change.
        if (MMKVUtil.token.isEmpty()) return
        // Unlike the post-login steps, this refresh never touches loginState.
        scopeLife {
            getUserInfo()
        }
    }

    //注销
    fun deleteUser(onSuccess: () -> Unit) {
        scopeLife {
            // The Boolean result is discarded, so onSuccess runs once the request returns, whether
            // the result is true or false.
            Delete<Boolean>(API.USER_DELETE).await()
            onSuccess()
        }
    }

    //退出登录
    fun logout() {
        viewModelScope.launch {
            // An exception from clearing sets Error, using the message if there is one or the
            // fixed fallback text.
            try {
                clearUseInfo()
                _loginState.value = LoginState.Initial
            } catch (e: Exception) {
                _loginState.value = LoginState.Error(e.message ?: "退出登录失败")
            }
        }
    }

    private fun clearUseInfo() {
        // Tables are cleared first, then the token is emptied, then userFlow is reset to a default
        // User().
        appDb.clearAllTables()
        MMKVUtil.token = ""
        userFlow.value = User()
    }

    fun dismissInviteCodeDialog() {
        _showInviteCodeDialog.value = false
    }

    fun consumeLoginResult() {
        // Only finished outcomes are reset; Initial and Loading are left as they are.
        if (_loginState.value is LoginState.Success ||
            _loginState.value is LoginState.Error ||
            _loginState.value is LoginState.Cancelled
        ) {
            _loginState.value = LoginState.Initial
        }
    }

    internal fun resetLoginStateAfterDelay() {
        viewModelScope.launch {
            // Waits 100 ms, then resets the finished outcome.
            delay(100)
            consumeLoginResult()
        }
    }

    fun isValidPhone(phone: String): Boolean {
        return phoneRegex.matches(phone)
    }

    internal fun startSmsCountDown() {
        // Any earlier countdown is cancelled first, so two loops never write the value in turn.
        smsCountDownJob?.cancel()
        smsCountDownJob = viewModelScope.launch {
            // Writes 60, 59, … 1, one value per second, then 0. The 0 lets sendSmsCode pass its
            // resend check again.
            var seconds = 60
            while (seconds > 0) {
                _smsLoginUiState.update { it.copy(secondsUntilResend = seconds) }
                delay(1000)
                seconds--
            }
            _smsLoginUiState.update { it.copy(secondsUntilResend = 0) }
        }
    }

    /**
     * 确认同步本地数据到云端
     */
    fun confirmSyncLocalToCloud() {
        viewModelScope.launch {
            try {
                // Confirm and skip do the same work: record the time, mark the global sync as
                // completed and emit SyncCompleted. They differ only in their error text.
                MMKVUtil.lastSyncTime = System.currentTimeMillis()
                _syncCompleted.value = true
                _syncEvent.value = SyncEvent.SyncCompleted
            } catch (e: Exception) {
                _syncEvent.value = SyncEvent.SyncError("同步本地数据失败: ${e.message}")
            }
        }
    }

    /**
     * 跳过同步本地数据到云端
     */
    fun skipSyncLocalToCloud() {
        viewModelScope.launch {
            try {
                MMKVUtil.lastSyncTime = System.currentTimeMillis()
                _syncCompleted.value = true
                _syncEvent.value = SyncEvent.SyncCompleted
            } catch (e: Exception) {
                _syncEvent.value = SyncEvent.SyncError("拉取云端数据失败: ${e.message}")
            }
        }
    }

    /**
     * This overload takes a URL and returns the Deferred without awaiting it, unlike the private
     * no-argument getUserInfo.
     */
    fun CoroutineScope.getUserInfo(
        url: String,
        block: (UrlRequest.() -> Unit)? = null,
    ): Deferred<User> = Get<User>(url, block = block)

    override fun onCleared() {
        super.onCleared()
        // Stops the resend countdown when the view model is cleared.
        smsCountDownJob?.cancel()
    }

    /**
     * 同步事件
     */
    sealed class SyncEvent {
        object None : SyncEvent()
        object SyncCompleted : SyncEvent()
        data class SyncError(val message: String) : SyncEvent()
        /**
         * Carries the local record and category counts for the dialog.
         */
        data class ShowSyncDialog(val localRecordCount: Int, val localCategoryCount: Int) :
            SyncEvent()
    }
}
