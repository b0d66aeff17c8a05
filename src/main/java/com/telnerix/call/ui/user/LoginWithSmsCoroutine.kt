/*
 * Performs SMS login by building device info from the view model and sending phone, code and
 * device data as JSON to API.loginSms on the IO dispatcher. It then passes the returned token to
 * handleToken, or writes an Error into _loginState.
 */
package com.telnerix.call.ui.user

import com.drake.net.internal.NetDeferred
import com.telnerix.call.model.SmsLoginRequest
import com.telnerix.call.net.API
import com.telnerix.call.utils.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * UserViewModel.loginWithSms 的协程方法对象。
 * 参数通过构造器捕获，scope 通过 invoke 接收。
 */
internal class LoginWithSmsCoroutine(
    private val viewModel: UserViewModel,
    private val state: SmsLoginUiState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val deviceInfo = viewModel.buildSmsDeviceInfo()
            // deviceId reuses deviceSignature from the same deviceInfo, so both fields describe
            // one device.
            val request = SmsLoginRequest(
                phone = state.phone,
                code = state.code,
                deviceId = deviceInfo.deviceSignature,
                deviceInfo = deviceInfo
            )
            val loginSms = API.loginSms
            // 在 IO 线程池（Dispatchers.IO + SupervisorJob）上发起请求
            val resultBody = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
                postLoginSms(loginSms, null) {
                    // Inside the block, json(...) is the BodyRequest body setter, while
                    // json.encodeToString uses the imported shared serializer instance.
                    json(json.encodeToString(SmsLoginRequest.serializer(), request))
                }
            }).await()

            // handleToken runs only when the response carries a token; without one the login
            // ends in an error.
            resultBody.data?.let { token ->
                viewModel.handleToken(token)
            } ?: run { viewModel._loginState.value = LoginState.Error(resultBody.message ?: "短信登录失败") }
        } catch (e: Exception) {
            // Any exception from building the request, the network call or parsing ends here, and
            // a null message falls back to the fixed login-failure text.
            viewModel._loginState.value = LoginState.Error(e.message ?: "短信登录失败")
        }
    }
}
