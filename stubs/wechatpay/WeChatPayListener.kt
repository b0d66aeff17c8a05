/*
 * Stand-in for the WeChat helper library (com.kongqw.wechathelper, not served): what a WeChat Pay
 * payment reports back, under the name the app imports.
 */
package wechatpay

interface WeChatPayListener {
    fun onWeChatPaymentStart()
    fun onWeChatPaymentSuccess()
    fun onWeChatPaymentCancel()
    fun onWeChatPaymentAuthDenied()
    fun onWeChatPaymentError(errorCode: Int?, errorMessage: String?)
    fun onNotInstall()
}
