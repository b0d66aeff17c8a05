package com.telnerix.call.ui.user

/**
 * 验证码登录处理器类
 *
 * 实现了 () -> Unit 函数接口，用于触发验证码登录。
 * 此类持有对 UserViewModel 的引用，并在调用时执行 ViewModel 的相应方法。
 *
 * @param viewModel 用户ViewModel的引用
 */
internal class LoginWithSmsHandler(private val viewModel: UserViewModel) : () -> Unit {
    /**
     * 请求验证码登录时被调用。
     */
    override fun invoke() {
        // 调用 ViewModel 的验证码登录方法来开始登录流程。
        viewModel.loginWithSms()
    }
}
