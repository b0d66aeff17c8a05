package com.telnerix.call.ui.user

/**
 * 发送验证码处理器类
 *
 * 实现了 () -> Unit 函数接口，用于触发发送验证码。
 * 此类持有对 UserViewModel 的引用，并在调用时执行 ViewModel 的相应方法。
 *
 * @param viewModel 用户ViewModel的引用
 */
internal class SendSmsCodeHandler(private val viewModel: UserViewModel) : () -> Unit {
    /**
     * 请求发送验证码时被调用。
     */
    override fun invoke() {
        // Each invocation calls sendSmsCode once, with no checks of its own.
        viewModel.sendSmsCode()
    }
}
