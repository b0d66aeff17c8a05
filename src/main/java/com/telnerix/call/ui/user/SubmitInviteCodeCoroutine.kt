/*
 * Submits an invite code as a one-entry JSON map to API.inviteCode on the IO dispatcher. When the
 * call returns, it stores the code on the current user in userFlow, hides the invite dialog and
 * sets the login state to Success.
 */
package com.telnerix.call.ui.user

import com.drake.net.internal.NetDeferred
import com.telnerix.call.model.userFlow
import com.telnerix.call.net.API
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * UserViewModel.submitInviteCode 的协程方法对象。
 * 参数通过构造器捕获，scope 通过 invoke 接收。
 */
internal class SubmitInviteCodeCoroutine(
    private val inviteCode: String,
    private val viewModel: UserViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val inviteCodePath = API.inviteCode
        val code = inviteCode
        // 在 IO 线程池（Dispatchers.IO + SupervisorJob）上发起请求
        val submitBody = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            postSubmitInviteCode(inviteCodePath, null) {
                json(mapOf("inviteCode" to code))
            }
        }).await()
        val curUser = userFlow.value
        // copy keeps every other user field and replaces only inviteCode.
        userFlow.value = curUser.copy(inviteCode = inviteCode)
        viewModel._showInviteCodeDialog.value = false
        viewModel._loginState.value = LoginState.Success
    }
}
