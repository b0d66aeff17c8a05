package com.telnerix.call.ui.user

/**
 * 验证码变化处理器类
 *
 * 实现了 (String) -> Unit 函数接口，用于处理验证码输入的变化。
 * 此类持有对 UserViewModel 的引用，并在输入变化时调用 ViewModel 的相应方法。
 *
 * @param viewModel 用户ViewModel的引用
 */
internal class SmsCodeChangeHandler(private val viewModel: UserViewModel) : (String) -> Unit {
    /**
     * 当验证码输入内容变化时被调用。
     *
     * @param code 新的验证码输入值
     */
    override fun invoke(code: String) {
        // Every change, including an empty string, is passed on unchanged; no filtering happens
        // here.
        viewModel.onSmsCodeChange(code)
    }
}
