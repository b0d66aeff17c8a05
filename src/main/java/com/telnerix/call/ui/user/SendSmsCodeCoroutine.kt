/*
 * Requests an SMS verification code by building device info and sending phone and device data as
 * JSON to API.smsCode on the IO dispatcher. The resend countdown starts only when that call
 * returns without throwing. Any failure becomes an Error in _loginState.
 */
package com.telnerix.call.ui.user

import com.drake.net.internal.NetDeferred
import com.telnerix.call.model.SmsCodeRequest
import com.telnerix.call.net.API
import com.telnerix.call.utils.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * UserViewModel.sendSmsCode 的协程方法对象。
 * 参数通过构造器捕获，scope 通过 invoke 接收。
 */
internal class SendSmsCodeCoroutine(
    private val viewModel: UserViewModel,
    private val state: SmsLoginUiState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val deviceInfo = viewModel.buildSmsDeviceInfo()
            // No code is sent here; the request carries only the phone and the device identity.
            val request = SmsCodeRequest(
                phone = state.phone,
                deviceId = deviceInfo.deviceSignature,
                deviceInfo = deviceInfo
            )
            val smsCode = API.smsCode
            // 在 IO 线程池（Dispatchers.IO + SupervisorJob）上发起请求
            NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
                postSendSmsCode(smsCode, null) {
                    json(json.encodeToString(SmsCodeRequest.serializer(), request))
                }
            }).await()
            // The countdown follows await so it begins only after the request completes; the
            // Boolean in the response is not checked.
            viewModel.startSmsCountDown()
        } catch (e: Exception) {
            // Because the exception skips startSmsCountDown, no countdown runs after a failed
            // send.
            viewModel._loginState.value = LoginState.Error(e.message ?: "验证码发送失败")
        } finally {
            // This runs on every exit path (success, error or cancellation), so isSendingCode is
            // always false when invoke ends.
            viewModel._smsLoginUiState.update { it.copy(isSendingCode = false) }
        }
    }
}
