/*
 * Turns WeChat authorization outcomes into login states on the shared view model. Denial,
 * cancellation, errors and a missing client set a Cancelled or Error state, then schedule a reset.
 * Success posts the returned code to the server in a coroutine tied to the activity and hands the
 * received token to the view model.
 */
package com.telnerix.call.ui.user

import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.kongqw.wechathelper.AccessTokenInfo
import com.kongqw.wechathelper.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.WeChatUserInfo
import com.telnerix.call.model.Token
import com.telnerix.call.net.API
import com.telnerix.call.ui.MainActivity

/**
 * The activity is used only to launch the network coroutine in its scope, and every state change
 * goes through the view model's _loginState.
 */
class WeChatLoginCallback(private val main: MainActivity, private val viewModel: UserViewModel) :
    OnWeChatAuthLoginListener {
    override fun onWeChatAuthLoginAuthDenied() {
        viewModel._loginState.value = LoginState.Error("微信授权被拒绝")
        viewModel.resetLoginStateAfterDelay()
    }

    override fun onWeChatAuthLoginCancel() {
        viewModel._loginState.value = LoginState.Cancelled
        viewModel.resetLoginStateAfterDelay()
    }

    override fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?) {

        LogUtils.e("errorMessage:$errorMessage")
        // A null message falls back to a generic error text, then schedules a reset.
        (errorMessage ?: "微信登录失败").let {
            viewModel._loginState.value = LoginState.Error(it)
            viewModel.resetLoginStateAfterDelay()
        }
    }

    override fun onWeChatAuthLoginStart() {
    }

    override fun onWeChatAuthLoginSuccess(
        code: String,
        accessTokenInfo: AccessTokenInfo?,
        weChatUserInfo: WeChatUserInfo?
    ) {
        LogUtils.e("code:$code")

        // The auth code is the only field sent, and it is posted as a JSON body.
        val map = HashMap<String, String>()
        map["code"] = code
        // Exchange the WeChat auth code for a login token.
        main.scopeNetLife {
            try {
                val token = Post<Token>(API.loginWeixin) { json(map) }.await()
                viewModel.handleToken(token.token)
            } catch (e: Exception) {
                // Failures of the request or of handleToken are caught here and shown with the
                // exception message, or with the fallback text if it is null.
                viewModel._loginState.value = LoginState.Error(e.message ?: "获取用户信息失败")
            }
        }.catch {
            viewModel._loginState.value = LoginState.Error("获取用户信息失败")
        }
    }

    override fun onNotInstall() {
        viewModel._loginState.value = LoginState.Error("未安装微信客户端")
        viewModel.resetLoginStateAfterDelay()
    }
}
