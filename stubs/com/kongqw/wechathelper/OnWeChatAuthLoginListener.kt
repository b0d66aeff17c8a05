/*
 * Stand-in for the WeChat helper library (com.kongqw.wechathelper, not served): what a WeChat
 * sign-in reports back, with only the members the app uses.
 */
package com.kongqw.wechathelper

interface OnWeChatAuthLoginListener {
    fun onWeChatAuthLoginStart()
    fun onWeChatAuthLoginSuccess(code: String, accessTokenInfo: AccessTokenInfo?, weChatUserInfo: WeChatUserInfo?)
    fun onWeChatAuthLoginCancel()
    fun onWeChatAuthLoginAuthDenied()
    fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?)
    fun onNotInstall()
}

/** The WeChat access token a sign-in may carry (the app reads none of it). */
class AccessTokenInfo

/** The WeChat profile a sign-in may carry (the app reads none of it). */
class WeChatUserInfo
